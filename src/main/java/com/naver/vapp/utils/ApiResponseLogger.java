package com.naver.vapp.utils;

import java.net.HttpURLConnection;

/**
 * Writes failed API responses to the log as warnings.
 */
public final class ApiResponseLogger {
    private static final String logTag = ApiResponseLogger.class.getSimpleName();

    public static void sendResponseAlert(String apiPath, int responseCode, String message) {
        LogManager.debug(logTag, "NeloAlertManager::send::" + "path=" + apiPath
                + ", responseCode=" + responseCode + ", cause=" + message);
        // Any 2xx code, 200 to 299, counts as success and logs nothing beyond the debug line.
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            return;
        }
        String code = String.valueOf(responseCode);
        logAlert(apiPath, code, message);
    }

    private static void logAlert(String apiPath, String responseCode, String message) {
        // A null message appears as the text "null" rather than failing.
        String cause = message == null ? "null" : message;
        LogManager.log(LogManager.LogType.WARNING, logTag, "[" + responseCode + "]"
                + "[" + apiPath + "]" + cause);
    }

    public static void sendAlert(String apiPath, String responseCode, String message) {
        LogManager.debug(logTag, "NeloAlertManager::send::" + "path=" + apiPath
                + ", responseCode=" + responseCode + ", cause=" + message);
        logAlert(apiPath, responseCode, message);
    }

}
