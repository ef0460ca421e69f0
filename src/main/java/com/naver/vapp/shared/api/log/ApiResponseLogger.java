package com.naver.vapp.shared.api.log;

import com.naver.vapp.shared.log.LogManager;

public final class ApiResponseLogger {
    private static final String TAG = "ApiResponseLogger";

    /**
     * A null cause is turned into "null", so every report has the form "[code][path]cause".
     */
    private static void sendInternal(String path, String responseCode, String cause) {
        if (cause == null) {
            cause = "null";
        }
        LogManager.logToFileAndServer(LogManager.LogType.WARNING, TAG, "[" + responseCode + "][" + path + "]" + cause);
    }

    public static void send(String path, int responseCode, String cause) {
        LogManager.log(TAG, "NeloAlertManager::send::path=" + path + ", responseCode=" + responseCode + ", cause=" + cause);

        // 2xx codes are logged locally but never reported; for example 204 returns here and 404 is
        // reported.
        if (responseCode >= 200 && responseCode < 300) {
            return;
        }

        sendInternal(path, String.valueOf(responseCode), cause);
    }

    /**
     * String codes skip the 2xx filter and are always reported.
     */
    public static void send(String path, String responseCode, String cause) {
        LogManager.log(TAG, "NeloAlertManager::send::path=" + path + ", responseCode=" + responseCode + ", cause=" + cause);

        sendInternal(path, responseCode, cause);
    }
}
