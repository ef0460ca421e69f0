package com.naver.logrider.android.property;

import org.json.JSONObject;

public class LogFormatProperty {
    public static String commonType = "common";
    public static String eventsType = "events";

    /**
     * One shared mutable instance; JSONObject is not synchronized, so concurrent writers can
     * corrupt it.
     */
    public static JSONObject formatJson = new JSONObject();
}
