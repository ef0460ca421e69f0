package com.naver.support.zenrorex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.naver.support.zenrorex";
  public static final String BUILD_TYPE = "release";
}
