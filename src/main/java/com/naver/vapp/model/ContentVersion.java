package com.naver.vapp.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown values read as BASIC, without regard to case.
 */
@Fallback(value = "BASIC", ignoreCase = true)
@Keep
public enum ContentVersion {
    BASIC,
    RABBIT,
}
