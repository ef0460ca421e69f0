package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Values that match no constant, ignoring case, become UNKNOWN.
 */
@Fallback(ignoreCase = true, value = "UNKNOWN")
public enum WinType {
    FIRST_COME, // 선착순
    RANDOM, // 응모
    UNKNOWN
}
