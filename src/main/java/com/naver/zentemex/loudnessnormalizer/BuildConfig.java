package com.naver.zentemex.loudnessnormalizer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.naver.zentemex.loudnessnormalizer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30000000;
  public static final String VERSION_NAME = "2.11.7";
}
