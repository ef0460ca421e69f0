package com.naver.zentemex.googlecast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.naver.zentemex.googlecast";
    public static final String BUILD_TYPE = "release";
}
