package com.naver.zentemex.glad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.naver.zentemex.glad";
  public static final String BUILD_TYPE = "release";
}
