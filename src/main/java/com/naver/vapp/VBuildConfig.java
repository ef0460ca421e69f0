package com.naver.vapp;

/**
 * Constants are taken from BuildConfig at compile time. Three flags follow DEBUG and thirdFlag is
 * its inverse.
 */
public class VBuildConfig {
	public static final boolean debugFlag = BuildConfig.DEBUG;
	public static final boolean firstFlag = BuildConfig.DEBUG;
	public static final boolean secondFlag = BuildConfig.DEBUG;
	/**
	 * This is true exactly when the debug flags are false.
	 */
	public static final boolean thirdFlag = !BuildConfig.DEBUG;
	public static final String versionName = BuildConfig.VERSION_NAME;
	public static final int versionCode = BuildConfig.VERSION_CODE;
}
