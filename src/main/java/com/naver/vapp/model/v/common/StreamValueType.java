package com.naver.vapp.model.v.common;

public enum StreamValueType {
    BITRATE(0), RESOLUTION(1);

    public int value;

    StreamValueType(final int value) {
        this.value = value;
    }

    /**
     * Null or unknown names fall back to BITRATE.
     */
    public static StreamValueType safeParseString(final String value) {
        try {
            return valueOf(value);
        } catch (RuntimeException e) {
            return BITRATE;
        }
    }
}
