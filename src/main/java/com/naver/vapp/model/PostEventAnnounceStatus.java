package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown announce states deserialize to UNKNOWN.
 */
@Fallback(value = "UNKNOWN", ignoreCase = true)
public enum PostEventAnnounceStatus {
    READY,
    COMPLETED,
    DELAY,
    UNKNOWN
}
