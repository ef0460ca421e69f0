package com.naver.vapp.shared.api.core;

/**
 * Inherit is a marker, not a header; see DefaultHeaderInterceptor.
 */
public enum Header {
    UserAgent,
    Cookie,
    NeoId,
    SplNeoId,
    HeartBit,
    Inherit
}
