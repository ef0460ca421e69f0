package com.naver.gfpsdk.ext.inmobi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.naver.gfpsdk.ext.inmobi";
  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.naver.gfpsdk.ext.inmobi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "2.3.6";
  public static final String PHASE = "real";
  public static final String PROVIDER_SDK_VERSION = "9.1.1";
}
