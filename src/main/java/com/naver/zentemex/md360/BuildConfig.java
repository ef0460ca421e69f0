package com.naver.zentemex.md360;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.naver.zentemex.md360";
    public static final String BUILD_TYPE = "release";
}
