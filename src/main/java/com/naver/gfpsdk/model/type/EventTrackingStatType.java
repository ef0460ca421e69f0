package com.naver.gfpsdk.model.type;

/**
 * Outcome an error or impression event reports with its code.
 */
public enum EventTrackingStatType {
    NORMAL(0),
    NO_FILL(1),
    TIMEOUT(2),
    ERROR(3);

    private final int code;

    EventTrackingStatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
