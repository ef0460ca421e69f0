package com.navercorp.nelo2.android;

import android.content.Context;

import java.util.HashMap;

/**
 * Plain holder of per-instance settings with public fields, and nothing is checked when they are
 * assigned.
 */
public class NeloHandle {

    public String projectName = null;
    public String projectVersion = null;
    public String appDisplayName = null;
    public String reportServer = null;
    public String userId = null;
    public String sessiodID = null;
    public String neloInstallId = null;
    /**
     * Defaults to 10000. neloSendMode defaults to ALL, which matches
     * Nelo2Constants.defaultNelo2SendMode.
     */
    public int timeOut = 10000;
    public String logType = null;
    public String logSource = null;
    public HashMap<String, String> customMessage = null;
    public Context androidContext = null;
    public NeloSendMode neloSendMode = NeloSendMode.ALL;

    public NeloHandle() {
    }

    @Override
    public String toString() {
        return "NeloHandle{" + "projectName='" + projectName + '\'' + "\n, projectVersion='" + projectVersion + '\'' + "\n, appDisplayName='" + appDisplayName + '\'' + "\n, reportServer='" + reportServer + '\'' + "\n, userId='" + userId + '\'' + "\n, sessiodID='" + sessiodID + '\'' + "\n, neloInstallId='" + neloInstallId + '\'' + "\n, timeOut=" + timeOut + "\n, logType='" + logType + '\'' + "\n, logSource='" + logSource + '\'' + "\n, customMessage=" + customMessage + "\n, neloSendMode=" + neloSendMode + "\n}";
    }
}
