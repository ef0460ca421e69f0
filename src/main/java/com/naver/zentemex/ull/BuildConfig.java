package com.naver.zentemex.ull;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.naver.zentemex.ull";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30000000;
  public static final String VERSION_NAME = "2.11.7";
}
