package com.naver.vapp.loginLibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.naver.vapp.loginLibrary";
  public static final String BUILD_TYPE = "release";
}
