package com.navercorp.nelo2.android;

import android.util.Log;

import com.navercorp.nelo2.annotation.NeloConf;

import java.lang.annotation.Annotation;

/**
 * Each getter resolves a setting in three tiers: a value set on this object wins, then the
 * NeloConf annotation, then the Nelo2Constants default. Unset is marked by null, or by a
 * non-positive id for resources. This is why the flags use Boolean, so that setDebug(false) still
 * overrides an annotation that says true.
 */
public class Nelo2Configuration {
    /**
     * Resource ids start at DEFAULT_RES_VALUE (0), meaning not set. The getters only use a local
     * id when it is greater than zero, so setting 0 or a negative id falls back to the annotation.
     */
    private int resDialogIcon = Nelo2Constants.DEFAULT_RES_VALUE;
    private int resDialogTitle = Nelo2Constants.DEFAULT_RES_VALUE;
    private int resDialogText = Nelo2Constants.DEFAULT_RES_VALUE;
    /**
     * May be null, and every getter then skips straight to the Nelo2Constants default.
     */
    private NeloConf neloConf;
    private ProtocolFactory protocolFactory;
    private String collectorUrl = null;
    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private CrashReportMode mode = null;
    private NeloSendMode sendMode = null;
    private Boolean enableSendLogCatMain;
    private Boolean enableSendLogCatRadio;
    private Boolean enableSendLogCatEvents;
    private Boolean debug;
    private NeloSessionMode sendInitLog = null;
    private com.navercorp.nelo2.android.Nelo2LogLevel logLevel = null;

    public Nelo2Configuration(NeloConf neloConf) {
        this.neloConf = neloConf;
    }

    /**
     * Only the annotation supplies the factory class. Without an annotation this is null, and
     * protocolFactory() then throws.
     */
    private Class<? extends ProtocolFactory> protocolFactoryClass() {
        if (neloConf != null) {
            return neloConf.protocolFactoryClass();
        }
        return null;
    }

    /**
     * Passing null to a setter such as setCollectorUrl restores annotation or default resolution
     * for that setting.
     */
    public String collectorUrl() {
        if (collectorUrl != null) {
            return collectorUrl;
        } else if (neloConf != null) {
            return neloConf.collectorUrl();
        }
        return Nelo2Constants.COLLECTOR_URL_NAVER;
    }

    public boolean debug() {
        if (debug != null) {
            return debug;
        } else if (neloConf != null) {
            return neloConf.debug();
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    public boolean enableSendLogCatEvents() {
        if (enableSendLogCatEvents != null) {
            return enableSendLogCatEvents;
        } else if (neloConf != null) {
            return neloConf.enableSendLogCatEvents();
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public boolean enableSendLogCatMain() {
        if (enableSendLogCatMain != null) {
            return enableSendLogCatMain;
        } else if (neloConf != null) {
            return neloConf.enableSendLogCatMain();
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public boolean enableSendLogCatRadio() {
        if (enableSendLogCatRadio != null) {
            return enableSendLogCatRadio;
        } else if (neloConf != null) {
            return neloConf.enableSendLogCatRadio();
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public com.navercorp.nelo2.android.Nelo2LogLevel logLevel() {
        if (logLevel != null) {
            return logLevel;
        } else if (neloConf != null) {
            return neloConf.logLevel();
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    public String logSource() {
        if (logSource != null) {
            return logSource;
        } else if (neloConf != null) {
            return neloConf.logSource();
        }
        return Nelo2Constants.DEFAULT_LOGSOURCE;
    }

    public String logType() {
        if (logType != null) {
            return logType;
        } else if (neloConf != null) {
            return neloConf.logType();
        }
        return Nelo2Constants.DEFAULT_LOGTYPE;
    }

    public CrashReportMode mode() {
        if (mode != null) {
            return mode;
        } else if (neloConf != null) {
            return neloConf.mode();
        }
        return Nelo2Constants.defaultNelo2CrashReportMode;
    }

    public String projectName() {
        if (projectName != null) {
            return projectName;
        } else if (neloConf != null) {
            return neloConf.projectName();
        }
        return Nelo2Constants.DEFAULT_PROJECT_NAME;
    }

    public String projectVersion() {
        if (projectVersion != null) {
            return projectVersion;
        } else if (neloConf != null) {
            return neloConf.projectVersion();
        }
        return Nelo2Constants.DEFAULT_PROJECT_VERSION;
    }

    /**
     * The factory is built once and cached, and later calls return the same instance. A
     * RuntimeException is thrown if no class is configured, or if Class.newInstance cannot create
     * it, which requires an accessible no-argument constructor.
     */
    public ProtocolFactory protocolFactory() {
        if (protocolFactory == null) {
            Class<? extends ProtocolFactory> implementationFactory = protocolFactoryClass();
            if (implementationFactory == null) {
                throw new RuntimeException("Required a ProtocolFactoryClass value in NeloConf annotation.");
            }

            try {
                protocolFactory = implementationFactory.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // Only the message reaches the rethrown exception, not the original cause, so it
                // is logged first to keep it visible in logcat.
                Log.e("[NELO2] NeloLog", "[Init] : " + e.getMessage());
                throw new RuntimeException("[Init]" + e.getMessage());
            }
        }
        return protocolFactory;
    }

    /**
     * Unlike title and text, the final fallback is the platform alert icon rather than 0.
     */
    public int resDialogIcon() {
        if (resDialogIcon > 0) {
            return resDialogIcon;
        } else if (neloConf != null) {
            return neloConf.resDialogIcon();
        }
        return Nelo2Constants.DEFAULT_DIALOG_ICON;
    }

    public int resDialogText() {
        if (resDialogText > 0) {
            return resDialogText;
        } else if (neloConf != null) {
            return neloConf.resDialogText();
        }
        // 0 means no custom text resource.
        return Nelo2Constants.DEFAULT_RES_VALUE;
    }

    public int resDialogTitle() {
        if (resDialogTitle > 0) {
            return resDialogTitle;
        } else if (neloConf != null) {
            return neloConf.resDialogTitle();
        }
        return Nelo2Constants.DEFAULT_RES_VALUE;
    }

    /**
     * Resolves to NeloSessionMode.NONE when nothing is configured, so no session log is sent by
     * default.
     */
    public NeloSessionMode sendInitLog() {
        if (sendInitLog != null) {
            return sendInitLog;
        } else if (neloConf != null) {
            return neloConf.sendInitLog();
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    public NeloSendMode sendMode() {
        if (sendMode != null) {
            return sendMode;
        } else if (neloConf != null) {
            return neloConf.sendMode();
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    public void setCollectorUrl(String collectorUrl) {
        this.collectorUrl = collectorUrl;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setEnableSendLogCatEvents(boolean enableSendLogCatEvents) {
        this.enableSendLogCatEvents = enableSendLogCatEvents;
    }

    public void setEnableSendLogCatMain(boolean enableSendLogCatMain) {
        this.enableSendLogCatMain = enableSendLogCatMain;
    }

    public void setEnableSendLogCatRadio(boolean enableSendLogCatRadio) {
        this.enableSendLogCatRadio = enableSendLogCatRadio;
    }

    public void setLogLevel(com.navercorp.nelo2.android.Nelo2LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogSource(String logSource) {
        this.logSource = logSource;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMode(CrashReportMode mode) {
        this.mode = mode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setResDialogIcon(int resDialogIcon) {
        this.resDialogIcon = resDialogIcon;
    }

    public void setResDialogText(int resDialogText) {
        this.resDialogText = resDialogText;
    }

    public void setResDialogTitle(int resDialogTitle) {
        this.resDialogTitle = resDialogTitle;
    }

    public void setSendInitLog(NeloSessionMode sendInitLog) {
        this.sendInitLog = sendInitLog;
    }

    @Override
    public String toString() {
        return "Nelo2Configuration{" + "resDialogIcon=" + resDialogIcon + ", resDialogTitle=" + resDialogTitle + ", resDialogText=" + resDialogText + ", neloConf=" + neloConf + ", collectorUrl='" + collectorUrl + '\'' + ", projectName='" + projectName + '\'' + ", projectVersion='" + projectVersion + '\'' + ", logType='" + logType + '\'' + ", logSource='" + logSource + '\'' + ", mode=" + mode + ", sendMode=" + sendMode + ", enableSendLogCatMain=" + enableSendLogCatMain + ", enableSendLogCatRadio=" + enableSendLogCatRadio + ", enableSendLogCatEvents=" + enableSendLogCatEvents + ", debug=" + debug + ", sendInitLog=" + sendInitLog + ", logLevel=" + logLevel + '}';
    }

    public Class<? extends Annotation> annotationType() {
        return null;
    }
}
