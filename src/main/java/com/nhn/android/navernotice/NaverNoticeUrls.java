package com.nhn.android.navernotice;

/**
 * Prefixes used to tell store links from ordinary web links.
 */
public class NaverNoticeUrls {
	
	/**
	 * The package name is appended to this string to open that app's page.
	 */
	public static final String APPSTORE_APP_URI_STR = "appstore://store?version=7&action=view&packageName=";
	public static final String MARKET_HTTP_DEATILS_STARTS_WITH = "http://market.android.com/details?";
	public static final String MARKET_HTTP_SEARCH_STARTS_WITH  = "http://market.android.com/search?";
	
}
