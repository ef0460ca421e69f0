package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.view.View;

/**
 * Lookup points for web view strings and views. Here they return "" or null, and
 * setWebViewContextMenu does nothing.
 */
public class WebViewResources {
	
	/**
	 * ids meant for getString.
	 */
	public static final int ID_WEBTOOLBAR_PAGE_SHARE = 1;
	public static final int ID_COMBACK_TO_APP = 2;
	
	private static WebViewResources mInstance = null;
	
	public static WebViewResources getInstance() {
		if (mInstance == null) {
			mInstance = new WebViewResources();
		}
		return mInstance;
	}
	
	public String getString(int id) {
		return "";
	}
	
	public View getProgressBar() {
		return null;
	}

	public View getProgressBarLayout(Context context) {
		return null;
	}
	
	public void setWebViewContextMenu(String service) {
	}
}
