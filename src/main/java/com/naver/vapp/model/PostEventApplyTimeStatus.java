package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown apply-time states deserialize to UNKNOWN.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
public enum PostEventApplyTimeStatus {
    READY,
    ON,
    CLOSED,
    UNKNOWN
}
