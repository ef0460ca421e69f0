package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unrecognized values fall back to BASIC, matched without regard to case.
 */
@Fallback(value = "BASIC", ignoreCase = true)
public enum ChannelPlusType {
    BASIC,
    PREMIUM;
}
