package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Values that match no constant, ignoring case, become BITRATE.
 */
@Fallback(ignoreCase = true, value = "BITRATE")
public enum StreamValueType {
    BITRATE(0), RESOLUTION(1);

    public int value;

    private StreamValueType(int value) {
        this.value = value;
    }
}
