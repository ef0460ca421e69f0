package com.nhncorp.nstatlog.ace;

/**
 * Holds the client version string as a compile-time constant.
 */
public final class VersionConstants {
    /**
     * Ace client 버전
     */
    public static final String ACE_CLIENT_VERSION = "2.4.2";
}
