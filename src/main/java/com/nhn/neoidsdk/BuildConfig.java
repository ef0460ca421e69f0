package com.nhn.neoidsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nhn.neoidsdk";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.nhn.neoidsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "0.1.15";
}
