package com.naver.vapp.shared.api.common;

public class ApiConstants {

    /**
     * Placeholder key; HMAC-signed requests depend on this value.
     */
    public static String HMAC_KEY = "YOUR_HMAC_KEY";
}
