package com.naver.vapp.shared.push;

/**
 * Key names read from a push payload.
 */
public class PushMessageConstant {
    public static final String KEY_VERSION = "version";
    public static final String KEY_PUSH_TYPE = "pushType";
    public static final String KEY_DEV = "dev";
    public static final String KEY_RAW = "raw";
}
