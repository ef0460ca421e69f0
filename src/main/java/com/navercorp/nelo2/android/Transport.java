package com.navercorp.nelo2.android;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.ExpiredMemoryCache;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.NetworkUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Nelo2Transport 클래스는 실제 NeloEvent객체를 로그서버로 전송하는 전송 역할 담당
 */
public
class Transport {
    private final static String TAG = "[NELO2] Transport";
    /**
     * setHandle replaces this object as a whole, and every getter and builder then reads the new
     * one.
     */
    private NeloHandle handle = new NeloHandle ();
    public ProtocolFactory protocolFactory;
    public Nelo2ConnectorFactory connectorFactory = null;
    private int timeout = 10000;
    private boolean debug = false;
    private boolean enableLogcatMain = false, enableLogcatRadio = false, enableLogcatEvents = false;
    private boolean isRooted = false;
    private NeloSendMode neloSendMode = NeloSendMode.ALL;
    private String carrier = "Unknown", countryCode = "Unknown", locale = "Unknown"; //통신사/국가코드/로케일
    private String instancename = "NELO_Default";
    /**
     * Reentrant because a failed send retries by calling sendNeloEvent again while the lock is
     * still held.
     */
    private Lock sendLock = new ReentrantLock ();
    private String charsetName = "UTF-8";
    /**
     * Holds the device address under the key "host" so that sends do not look it up every time.
     */
    private final ExpiredMemoryCache<String, String> expiredMemoryCache;

    /**
     * Create a Transport
     * @param androidContext Android context
     * @param projectName Project name
     * @param projectVersion project version
     * @param reportServer Nelo2 Report server address
     * @param protocolFactory Protocol
     * @param userId User id
     * @param neloInstallId Installation id
     * @param sessionId session id
     * @param debug debug boolean
     */
    public Transport(Context androidContext, String projectName, String projectVersion, String reportServer,
              ProtocolFactory protocolFactory, String userId, String neloInstallId, String sessionId, boolean debug) {
        this.debug = debug;
        LogUtil.printDebugLog (debug, TAG, "[Transport] start create");
        handle.projectName = projectName;
        handle.projectVersion = projectVersion;
        handle.reportServer = reportServer;
        handle.userId = userId;
        handle.sessiodID = sessionId;
        handle.neloInstallId = neloInstallId;
        handle.androidContext = androidContext;

        expiredMemoryCache = new ExpiredMemoryCache<String, String> (10000L, 500L);

        this.protocolFactory = protocolFactory;
        initConnectorFactory (reportServer, this.protocolFactory, debug);
        LogUtil.printDebugLog (debug, TAG, "[Transport] initConnectorFactory finish");
    }

    /**
     * Prefers the cause's toString, which includes its class name. Without a cause it falls back
     * to the throwable's own message, which may be null.
     */
    private String getCause(Throwable e) {
        if (e.getCause () != null) {
            return e.getCause ().toString ();
        } else {
            return e.getMessage ();
        }
    }

    /**
     * Preconditions for building crash reports: a non-empty report server, a protocol factory, a
     * non-empty project name, and a handle timeout that is not negative. A timeout of zero passes.
     */
    private void handleCheck() throws Nelo2Exception {
        if (TextUtils.isEmpty (handle.reportServer)) {
            throw new Nelo2Exception ("Report Server address is invalid");
        }
        if (this.protocolFactory == null) {
            throw new Nelo2Exception ("Report Server port is invalid");
        }

        if (TextUtils.isEmpty (handle.projectName)) {
            throw new Nelo2Exception ("Application id is invalid");
        }

        if (handle.timeOut < 0) {
            throw new Nelo2Exception ("Timeout is negative");
        }

    }

    /**
     * Init connector factory
     * @param reportServer Report server address
     * @param protocolFactory Protocol
     * @param debug debug
     */
    private void initConnectorFactory(String reportServer, ProtocolFactory protocolFactory, boolean debug) {
        // Locks on this so concurrent callers build at most one factory. Once built, the factory
        // is never replaced, so a later setReportServerAddress changes handle.reportServer but not
        // the address the connector was created with.
        synchronized (this) {
            if (connectorFactory != null) {
                LogUtil.printDebugLog (debug, TAG, "[Transport] initConnectorFactory : connectorFactory is not null");
                return;
            }

            // The loopback fallback applies only to the connector. handle.reportServer stays
            // empty, and handleCheck still rejects it when a crash report is built.
            if (reportServer == null || reportServer.length () == 0) {
                reportServer = "127.0.0.1";
            }

            // The connector is given the timeout field (10000), not handle.timeOut as changed by
            // setTimeout, and the charset named by charsetName.
            connectorFactory = new Nelo2ConnectorFactory (reportServer, protocolFactory, Charset.forName (charsetName), timeout, "thrift");
            connectorFactory.setDebug (debug);

            LogUtil.printDebugLog (debug, TAG, "[Transport] initConnectorFactory : created");
        }
    }

    /**
     * check params
     * @return check result
     */
    @SuppressWarnings("UnusedDeclaration")
    public String checkParams() {
        // Needs a non-null protocolFactory; otherwise getServerPort throws NullPointerException.
        return "Transport{" +
                "handle=" + handle +
                "\n, port=" + this.protocolFactory.getServerPort () +
                "\n, timeout=" + timeout +
                "\n, debug=" + debug +
                "\n, enableLogcatMain=" + enableLogcatMain +
                "\n, enableLogcatRadio=" + enableLogcatRadio +
                "\n, enableLogcatEvents=" + enableLogcatEvents +
                "\n, isRooted=" + isRooted +
                "\n, neloSendMode=" + neloSendMode +
                "\n, carrier='" + carrier + '\'' +
                "\n, countryCode='" + countryCode + '\'' +
                "\n, locale='" + locale + '\'' +
                "\n, instancename='" + instancename + '\'' +
                "\n, charsetName='" + charsetName + '\'' +
                "\n}";
    }

    public void clearCustomMessage() {
        if (handle.customMessage != null) {
            handle.customMessage.clear ();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize ();
    }

    /**
     * Builds an NDK crash event and returns it without queueing it. The dump bytes travel on the
     * event, and logcat is never attached here.
     */
    public NeloEvent getAndroidNDKCrashReport(final Nelo2LogLevel level, String logLocation, String logErrorCode,
                                              String body, String sessionID, byte[] ndkDump) throws Nelo2Exception, UnsupportedEncodingException {
        handleCheck ();

        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport start");

        body = StringUtils.defaultIsNull (body, "Nelo Crash Log");
        final NeloEvent thriftEvent = getNeloEvent (body, level.name (), logErrorCode,
                logLocation, System.currentTimeMillis (), null);

        thriftEvent.setInstanceName (getInstancename ());
        // Replaces the "Android <release>" value put by getNeloEvent with an "AndroidNDK" one.
        thriftEvent.putSystemMessage ("Platform", "AndroidNDK " + Build.VERSION.RELEASE); //override

        thriftEvent.setNdkDump(ndkDump);
        thriftEvent.setLogSource("CrashDump");
        String sessionIDTemp = sessionID;

        // With a null sessionID, the handle's session id put by getNeloEvent stays on the event.
        if (sessionIDTemp != null) {
            //sessionid. 기본적으로는 실린다.
            sessionIDTemp = StringUtils.defaultIsNull (sessionIDTemp, "-");
            thriftEvent.putSystemMessage ("SessionID", sessionIDTemp);
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set ThriftNeloEvent");
        return thriftEvent;
    }

    /**
     * get carrier
     * @return carrier
     */
    public String getCarrier() {
        return carrier;
    }

    /**
     * get country code
     * @return country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Builds a crash event and returns it without queueing it. Each enabled logcat buffer adds one
     * blocking logcat run.
     */
    public NeloEvent getCrashReport(final Nelo2LogLevel level, String logLocation, String logErrorCode,
                             String body, byte[] customLog, String sessionID, BrokenInfo info) throws Nelo2Exception, IOException, ClassNotFoundException {
        handleCheck ();

        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport start");

        body = StringUtils.defaultIsNull (body, "Nelo Crash Log");
        final NeloEvent crashReport = getNeloEvent (body, level.name (), logErrorCode,
                logLocation, System.currentTimeMillis (), info.getThrowable());

        crashReport.putSystemMessage ("DmpData", new String(DeviceInfo.getDeviceInformationString (getNeloHandle (), info.getThrowable()), "UTF-8")); //override
        crashReport.setLogSource("CrashDump");
        String sessionIDTemp = sessionID;

        if (sessionIDTemp != null) {
            //sessionid. 기본적으로는 실린다.
            sessionIDTemp = StringUtils.defaultIsNull (sessionIDTemp, "-");
            crashReport.putSystemMessage ("SessionID", sessionIDTemp);
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain) {
            crashReport.putSystemMessage ("LogcatMain", getLogcatInfo ("main"));
        }

        if (enableLogcatRadio) {
            crashReport.putSystemMessage ("LogcatRadio", getLogcatInfo ("radio"));
        }

        if (enableLogcatEvents) {
            crashReport.putSystemMessage ("LogcatEvents", getLogcatInfo ("events"));
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set Logcat");

        return crashReport;
    }

    public NeloEvent getCrashReport(final Nelo2LogLevel level, String logLocation, String logErrorCode,
            String body, byte[] customLog, String sessionID, Throwable throwable, Boolean doNotSendLogCat) throws Nelo2Exception, IOException, ClassNotFoundException {
        handleCheck ();

        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport start");

        body = StringUtils.defaultIsNull (body, "Nelo Crash Log");
        final NeloEvent crashReport = getNeloEvent (body, level.name (), logErrorCode,
        logLocation, System.currentTimeMillis (), throwable);

        crashReport.setInstanceName (getInstancename ());
        crashReport.putSystemMessage ("DmpData", new String(DeviceInfo.getDeviceInformationString (getNeloHandle (), throwable), "UTF-8")); //override
        crashReport.setLogSource("CrashDump");
        String sessionIDTemp = sessionID;

        if (sessionIDTemp != null) {
            //sessionid. 기본적으로는 실린다.
            sessionIDTemp = StringUtils.defaultIsNull (sessionIDTemp, "-");
            crashReport.putSystemMessage ("SessionID", sessionIDTemp);
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set ThriftNeloEvent");

        // doNotSendLogCat is unboxed only when the matching enable flag is true, so a null Boolean
        // throws NullPointerException only in that case.
        if (enableLogcatMain && !doNotSendLogCat) {
            crashReport.putSystemMessage ("LogcatMain", getLogcatInfo ("main"));
        }

        if (enableLogcatRadio && !doNotSendLogCat) {
            crashReport.putSystemMessage ("LogcatRadio", getLogcatInfo ("radio"));
        }

        if (enableLogcatEvents && !doNotSendLogCat) {
            crashReport.putSystemMessage ("LogcatEvents", getLogcatInfo ("events"));
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set Logcat");

        return crashReport;
    }

    /**
     * get custom message
     * @return get custom message
     */
    public HashMap<String, String> getCustomMessage() {
        // Returns the handle's live map, or null if nothing was ever put.
        return handle.customMessage;
    }

    /**
     * //get nelo handle
     * @return nelo handle object
     */
    public NeloHandle getHandle() {
        return handle;
    }

    /**
     * get instance name
     * @return instance name
     */
    public String getInstancename() {
        return instancename;
    }

    /**
     * get locale
     * @return locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * A null or empty handle value falls back to the default, so the handle field may stay unset.
     */
    public String getLogSource() {
        if (TextUtils.isEmpty (handle.logSource)) {
            return "nelo2-android";
        }
        return handle.logSource;
    }
    /**
     * ,get log type
     * @return log type
     */
    public String getLogType() {  //일단 기본형만 제공.
        // A null or empty handle value falls back to "nelo2-log".
        if (TextUtils.isEmpty (handle.logType)) {
            return "nelo2-log";
        }
        return handle.logType;
    }

    /**
     * Blocks the calling thread until the background logcat dump finishes. Returns "-" if the wait
     * is interrupted or the task throws.
     */
    public String getLogcatInfo(String type) {
        String logCat = "-";
        try {
            return StringUtils.defaultIsNull (new Nelo2GetLogcatInfo ().execute (type).get (), "-"); //blocking
        } catch (InterruptedException e) {
            Log.w (TAG, "[getLogcatInfo] InterruptedException occur : " + e);
        } catch (ExecutionException e) {
            Log.w (TAG, "[getLogcatInfo] ExecutionException occur : " + e);
        }
        return logCat;
    }

    /**
     * Builds the fields common to every event from the handle and the current transport settings.
     * It throws if the handle or its Android context is null, so after setHandle(null) every
     * builder fails here.
     */
    public NeloEvent getNeloEvent(String body, String logLevel, String logErrorCode, String logLocation,
                                   long sendTime, Throwable throwable) throws Nelo2Exception {
        if ((handle == null) || (handle.androidContext == null)) {
            Log.e (TAG, "[Transport] getThriftNeloEvent : Nelo Handle / Context is null");
            throw new Nelo2Exception ("[Init Error]", " Nelo Handle / Context is null");
        }

        final NeloEvent thriftEvent = new NeloEvent ();
        thriftEvent.setProjectName (handle.projectName);
        thriftEvent.setProjectVersion (handle.projectVersion);
        thriftEvent.setLogType (getLogType ());
        thriftEvent.setLogSource (getLogSource ());
        thriftEvent.setBody (body);
        thriftEvent.setSendTime (sendTime);

        thriftEvent.putSystemMessage ("logLevel", logLevel);
        thriftEvent.putSystemMessage ("errorCode", logErrorCode);
        thriftEvent.putSystemMessage ("UserId", getUserID ());

        thriftEvent.putSystemMessage ("Location", logLocation);

        // The handle's session id is the default here. The crash builders overwrite it when they
        // are given a non-null sessionID.
        thriftEvent.putSystemMessage ("SessionID", handle.sessiodID);
        thriftEvent.putSystemMessage ("NeloInstallID", handle.neloInstallId);
        thriftEvent.putSystemMessage ("Platform", "Android " + Build.VERSION.RELEASE);
        thriftEvent.putSystemMessage ("DeviceModel", Build.MODEL);
        thriftEvent.putSystemMessage ("NeloSDK", "0.12.0");
        thriftEvent.putSystemMessage ("NetworkType", NetworkUtil.getCurrentNetwork (handle.androidContext));

        // The root state comes only from setRooted; nothing here detects it.
        thriftEvent.putSystemMessage("Rooted", (isRooted ()) ? "Rooted" : "Not Rooted");

        thriftEvent.putSystemMessage ("Carrier", getCarrier ());  //내부에서 관리하는 통신사 번호
        thriftEvent.putSystemMessage ("CountryCode", getCountryCode ());  //내부에서 관리하는 국가 번호
        thriftEvent.putSystemMessage ("Locale", getLocale ());  //내부에서 관리하는 로케일

        if (throwable != null) {
            thriftEvent.putSystemMessage ("Exception", getStackTrace (throwable));
            thriftEvent.putSystemMessage ("Cause", getCause (throwable));

            // Location was already put above. It is replaced by the top stack frame only when the
            // caller gave no location and the throwable has at least one frame.
            if (logLocation == null) {
                if (throwable.getStackTrace () != null && throwable.getStackTrace ().length > 0) {
                    thriftEvent.putSystemMessage ("Location", throwable.getStackTrace ()[0].toString ());   //top of the stack
                }
            }
        }

        //custom message put
        if (handle.customMessage != null) {
            for (String key : handle.customMessage.keySet ()) {
                thriftEvent.putCustomMessage (key, handle.customMessage.get (key));
            }
        }
        return thriftEvent;
    }

    /**
     * get nelo handle
     * @return nelo handle
     */
    public NeloHandle getNeloHandle() {
        return handle;
    }

    /**
     * get nelo send mode
     * @return nelo send mode
     */
    public NeloSendMode getNeloSendMode() {
        return neloSendMode;
    }
    /**
     * get report server address
     * @return report server address
     */
    public String getReportServerAddress() {
        return handle.reportServer;
    }
    /**
     * get stack trace string from throwable
     * @param throwable throwable
     * @return stack trace string
     */
    public String getStackTrace(Throwable throwable) {
        final StringWriter result = new StringWriter ();
        final PrintWriter printWriter = new PrintWriter (result);
        // printStackTrace writes the whole chain, including the "Caused by" sections.
        throwable.printStackTrace (printWriter);
        return result.toString ();
    }

    /**
     * get timeout
     * @return timeout
     */
    public int getTimeout() {
        return handle.timeOut;
    }

    public String getUserID() {
        return handle.userId;
    }

    public boolean isRooted() {
        return isRooted;
    }

    /**
     * Set custom message
     * @param key key
     * @param value value
     * @return true if success
     */
    public boolean putCustomMessage(String key, String value) throws Nelo2Exception {
        // Null or empty keys are rejected. Null values are accepted and stored as given, and the
        // map is created on first use.
        if (TextUtils.isEmpty (key)) {
            throw new Nelo2Exception ("CustomMessage Key is invalid");
        } else {
            if (handle.customMessage == null) handle.customMessage = new HashMap<String, String> ();
            handle.customMessage.put (key, value);
        }
        return true;
    }
    /**
     * Remove the custom message by key
     * @param key key
     */
    public void removeCustomMessageInternal(String key) {
        if (handle.customMessage != null) {
            handle.customMessage.remove (key);
        }
    }

    /**
     * send crash report
     * @param logLevel log level
     * @param logLocation log location
     * @param logErrorCode log error code
     * @param body log body
     * @param customLog log byte data
     * @param sessionID session id
     * @param info broken info
     * @return true if success
     * @throws Nelo2Exception throwable
     * @throws IOException throwable
     */
    public boolean sendCrashReport(final Nelo2LogLevel logLevel, String logLocation, String logErrorCode,
                                   String body, byte[] customLog, String sessionID, BrokenInfo info) throws Nelo2Exception, IOException, ClassNotFoundException {
        handleCheck ();

        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport start");

        body = StringUtils.defaultIsNull (body, "Nelo Crash Log");
        final NeloEvent thriftEvent = getNeloEvent (body, logLevel.name (), logErrorCode,
                logLocation, System.currentTimeMillis (), info.getThrowable());

        thriftEvent.putSystemMessage ("DmpData", new String(DeviceInfo.getDeviceInformationString (getNeloHandle (), info.getThrowable()), "UTF-8")); //override
        thriftEvent.setLogSource("CrashDump");
        String sessionIDTemp = sessionID;

        if (sessionIDTemp != null) {
            //sessionid. 기본적으로는 실린다.
            sessionIDTemp = StringUtils.defaultIsNull (sessionIDTemp, "-");
            thriftEvent.putSystemMessage ("SessionID", sessionIDTemp);
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain) {
            thriftEvent.putSystemMessage ("LogcatMain", getLogcatInfo ("main"));
        }

        if (enableLogcatRadio) {
            thriftEvent.putSystemMessage ("LogcatRadio", getLogcatInfo ("radio"));
        }

        if (enableLogcatEvents) {
            thriftEvent.putSystemMessage ("LogcatEvents", getLogcatInfo ("events"));
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set Logcat");

        // Unlike the getCrashReport builders, this hands the event to the shared log queue instead
        // of returning it.
        NeloLog.getLogQueue ().put (thriftEvent);
        return true;
    }

    public void sendNeloEvent(NeloEvent logData) {
        sendNeloEvent (logData, true);    // Retry
    }

    /**
     * Set carrier
     * @param carrier carrier
     */
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * set country code
     * @param countryCode country code
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * set enable logcat events
     * @param enable boolean enable
     */
    public void setEnableLogcatEvents(boolean enable) {
        this.enableLogcatEvents = enable;
    }

    /**
     * Set enable logcat main
     * @param enable boolean enable
     */
    public void setEnableLogcatMain(boolean enable) {
        this.enableLogcatMain = enable;
    }

    /**
     * set enable logcat radio
     * @param enable boolean enable
     */
    public void setEnableLogcatRadio(boolean enable) {
        this.enableLogcatRadio = enable;
    }

    /**
     * set handle
     * @param handle handle
     */
    public void setHandle(NeloHandle handle) {
        this.handle = handle;
    }

    /**
     * set instance name
     * @param name instance name
     */
    public void setInstancename(String name) {
        this.instancename = name;
    }

    /**
     * set locale
     * @param locale locale
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Null or empty sources are rejected, so getLogSource falls back to its default only until the
     * first successful call.
     */
    public boolean setLogSource(String logSource) throws Nelo2Exception {
        if ((logSource != null) && (logSource.length () != 0)) {
            handle.logSource = logSource;
        } else {
            throw new Nelo2Exception ("Log Source  is invalid");
        }
        return true;
    }
    /**
     * set log type.
     * @param logType log type
     * @return true if success
     */
    public boolean setLogType(String logType) throws Nelo2Exception {
        if ((logType != null) && (logType.length () != 0)) {
            handle.logType = logType;
        } else {
            throw new Nelo2Exception ("Log Type  is invalid");
        }
        return true;
    }
    /**
     * set nelo send mode
     * @param mode send mode
     */
    public void setNeloSendMode(NeloSendMode mode) {
        // Both copies are kept in step, and sending reads the field through getNeloSendMode.
        // setHandle does not update the field, so the new handle's mode is not used until this is
        // called again.
        this.handle.neloSendMode = mode;
        this.neloSendMode = mode;
    }
    /**
     * set report server address
     * @param reportServer report server address
     * @return true if success
     */
    public boolean setReportServerAddress(String reportServer) throws Nelo2Exception {
        if ((reportServer != null) && (reportServer.length () != 0)) {
            handle.reportServer = reportServer;
        } else {
            throw new Nelo2Exception ("Report server address is invalid");
        }
        return true;
    }

    /**
     * set rooted
     * @param isRooted rooting
     */
    public void setRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    /**
     * set Timeout
     * @param timeOut timeout
     * @return true if success
     */
    public boolean setTimeout(int timeOut) throws Nelo2Exception {
        // Only negative values are rejected, which matches handleCheck. This updates
        // handle.timeOut only.
        if (timeOut < 0) {
            Log.e (TAG, "[Transport] setTimeout : Timeout is invalid > " + timeOut);
            throw new Nelo2Exception ("Timeout is invalid");
        } else {
            handle.timeOut = timeOut;
        }
        return true;
    }

    /**
     * set user id
     * @param userID User id
     * @return true if success
     */
    public boolean setUserID(String userID) {
        handle.userId = userID;
        return true;
    }

    /**
     * send log data
     * @param logData log data
     * @param retry retry
     */
    public void sendNeloEvent(final NeloEvent logData, final boolean retry) {
        // Sends one event while holding sendLock, so sends from different threads never overlap. A
        // Nelo2Exception anywhere in the try starts exactly one recursive retry with retry set to
        // false. The lock is reentrant, so the nested call can take it again while this frame
        // still holds it. Any other exception is only logged and is never retried.
        Nelo2Connector connector = null;
        sendLock.lock ();
        String ipAddress;
        try {

            if (logData == null) {
                Log.e (TAG, "[Transport] sendNeloEvent : logData is null");
                throw new Nelo2Exception ("Log Information is null.");
            }

            // The constructor normally builds the factory already. This rebuilds it only if the
            // public connectorFactory field was set to null from outside.
            if (connectorFactory == null) {
                Log.w (TAG, "[Transport] sendNeloEvent : connectorFactory is null");
                initConnectorFactory (handle.reportServer, protocolFactory, debug);
            }

            if (connectorFactory == null) {
                Log.e (TAG, "[Transport] sendNeloEvent : connectorFactory create failed");
                throw new Nelo2Exception ("connectorFactory is null");
            }

            // Events from getNeloEvent copy these two values from the handle. An empty project
            // name or version in the handle therefore makes every send fail here, and fail again
            // on the retry.
            if (StringUtils.isEmpty (logData.getProjectName ()) || StringUtils.isEmpty (logData.getProjectVersion ())) {
                Log.e (TAG, "[Transport] sendNeloEvent : required field is missing > projectName : " + logData.getProjectName () + " / projectVersion : " + logData.getProjectVersion ());
                throw new Nelo2Exception ("Project Information is null");
            }

            // current network 상태 확인
            LogUtil.printDebugLog (debug, TAG, "[Transport] check network and nelo send mode : " + getNeloSendMode ());

            // Host Internet Address, expiredMemoryCache에 캐시해 둠
            if ((ipAddress = expiredMemoryCache.get("host")) == null) {
                // The address is looked up only when the cache holds no "host" entry. Otherwise
                // the stored value is reused for the following sends.
                ipAddress = NetworkUtil.getCurrentNetworkIPAddress(handle.androidContext);
                expiredMemoryCache.put("host", ipAddress);
            }
            logData.setHost(ipAddress);

            // 설정에 따라 send mode 를 달리함
            if (NetworkUtil.checkNeloCanSendLog (handle.androidContext, getNeloSendMode ())) {
                // get current connector
                connector = connectorFactory.getConnector ();   //created
                // If no connector comes back, the event is neither sent nor saved.
                if (connector != null) {
                    connector.sendMessage (logData, retry);
                    LogUtil.printDebugLog (debug, TAG, "[Transport] sending log data  [server : " + handle.reportServer + " / port : " + this.protocolFactory.getServerPort () + "] :  \n" + logData);
                }
            } else {    // send mode by nelo handle
                // When the current mode does not allow sending, the event is written to a device
                // file. In ONLY_WIFI_WITHOUT_FILE_SAVE it is dropped instead.
                if (getNeloSendMode () != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
                    LogUtil.printDebugLog (debug, TAG, "[Transport] getNeloSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE ");
                    JSONLogFilesHandler fileHandler = NeloLog.getInstance (instancename).getFileHandler ();
                    // The size limit is applied again on every save, so a new value from
                    // NeloLog.getMaxFileSize takes effect at the next save.
                    fileHandler.setMaxFileSize (NeloLog.getMaxFileSize (this.instancename));
                    fileHandler.saveNeloEventToDevice (logData);
                }
            }
        } catch (final Nelo2Exception tie) {
            if (retry) {
                LogUtil.printDebugLog (debug, TAG, "[NELO2] sendNeloEvent Retry (" + System.currentTimeMillis () + ") : Error Occur Retry to Send log..   \n" + tie.getMessage ());
                // The nested call gets and closes its own connector. This frame's connector, if it
                // has one, is closed in the finally below once the retry returns.
                sendNeloEvent (logData, false);
            } else {
                Log.e (TAG, "[NELO2] sendNeloEvent (" + System.currentTimeMillis () + ") : Retry Error..   \n" + tie.getMessage ());
            }
        } catch (Exception e) {
            Log.e (TAG, "[NELO2] (" + System.currentTimeMillis () + ") : error occurred.." + e.toString () + " / message : " + e.getMessage ());
        } finally {
            // The connector is closed before the lock is released, so the next sender cannot
            // overlap a closing connection.
            if (connector != null) {
                connector.close ();
            }
            sendLock.unlock ();
        }
    }

    /**
     * send crash report
     * @param logLevel log level
     * @param logLocation log location
     * @param logErrorCode log error code
     * @param body log body
     * @param customLog log byte data
     * @param sessionID session id
     * @param throwable throwable
     * @return true if success
     * @throws Nelo2Exception throwable
     * @throws IOException throwable
     */
    public boolean sendCrashReport(final Nelo2LogLevel logLevel, String logLocation, String logErrorCode,
                                   String body, byte[] customLog, String sessionID, Throwable throwable) throws Nelo2Exception, IOException, ClassNotFoundException {
        handleCheck ();

        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport start");

        body = StringUtils.defaultIsNull (body, "Nelo Crash Log");
        final NeloEvent crashReport = getNeloEvent (body, logLevel.name (), logErrorCode,
                logLocation, System.currentTimeMillis (), throwable);

        crashReport.setInstanceName (getInstancename ());
        crashReport.putSystemMessage ("DmpData", new String(DeviceInfo.getDeviceInformationString (getNeloHandle (), throwable), "UTF-8")); //override
        crashReport.setLogSource("CrashDump");
        String sessionIDTemp = sessionID;

        if (sessionIDTemp != null) {
            //sessionid. 기본적으로는 실린다.
            sessionIDTemp = StringUtils.defaultIsNull (sessionIDTemp, "-");
            crashReport.putSystemMessage ("SessionID", sessionIDTemp);
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain) {
            crashReport.putSystemMessage ("LogcatMain", getLogcatInfo ("main"));
        }

        if (enableLogcatRadio) {
            crashReport.putSystemMessage ("LogcatRadio", getLogcatInfo ("radio"));
        }

        if (enableLogcatEvents) {
            crashReport.putSystemMessage ("LogcatEvents", getLogcatInfo ("events"));
        }
        LogUtil.printDebugLog (debug, TAG, "[Transport] sendCrashReport after set Logcat");

        // The event goes to the shared log queue; the caller gets only true.
        NeloLog.getLogQueue ().put (crashReport);
        return true;
    }

    /**
     * Runs one logcat dump off the calling thread. As a non-static inner class, each task keeps a
     * reference to this Transport until it ends.
     */
    public class Nelo2GetLogcatInfo extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            String result = "-";

            try {
                // Exactly one buffer name is required. Any other count returns null rather than
                // "-".
                if (params != null && params.length == 1) {
                    String option = params[0];  // -b option

                    StringBuffer logcatInfo = new StringBuffer ();
                    // -b picks the buffer (main, radio or events). -d dumps the current contents
                    // and exits, so the read loop ends. -v threadtime adds date, time and thread
                    // ids. *:D keeps every tag at debug level and above.
                    Process process = Runtime.getRuntime ().exec (new StringBuilder ().append ("logcat -b ").append (option).append (" -d -v threadtime *:D").toString ());
                    BufferedReader bufferedReader = new BufferedReader (new InputStreamReader (process.getInputStream ())); //stdin
                    String line = null;
                    while ((line = bufferedReader.readLine ()) != null) {
                        logcatInfo.append (line).append ("\n");
                    }

                    // An empty dump keeps the "-" placeholder instead of returning an empty
                    // string.
                    if (logcatInfo.length () > 0) {
                        result = logcatInfo.toString ();
                    } else {
                        Log.w (TAG, new StringBuilder ().append ("[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : [").append (option).append ("] read size :  ").append (logcatInfo.length ()).toString ());
                    }
                } else {
                    Log.e (TAG, "[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : parameter length is not 1 ");
                    result = null;
                }
            } catch (IOException e) {
                Log.e (TAG, new StringBuilder ().append ("[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> ").append (e.toString ()).append (" / ").append (e.getMessage ()).toString ());
            } catch (Exception e) {
                Log.e (TAG, new StringBuilder ().append ("[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> ").append (e.toString ()).append (" / ").append (e.getMessage ()).toString ());
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute (result);
        }

    }
}
