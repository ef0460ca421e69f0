package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;

import com.nhn.android.inappwebview.ui.DialogManager;

/**
 * Base plugin whose methods all return a no-match default, so subclasses override only what they
 * handle.
 */
public class WebServicePlugin {
	
	/**
	 * The three CATEGORY values pair with isMatchedURL, isMatchedScheme and isMatchedMIMEType.
	 */
	public static final int CATEGORY_URL_FILTER = 0;
	
	public static final int CATEGORY_SCHEME_FILTER = 1;

	public static final int CATEGORY_MIME_TYPE_FILTER = 2;
	
	/**
	 * error return code
	 */
	public static final int PLUGIN_NOT_MATCHED = -1;

	
	/**
	 * Plugin codes run from 1001 to 1018 and must stay distinct.
	 */
	public static final int PLUGIN_ANDROID_MARKET = 1001;
	
	public static final int PLUGIN_CUSTOM_URI = 1002;

	/**
	 * 웹주소록
	 */
	public static final int PLUGIN_NAVER_CODE_CONTACT = 1003;

	/**
	 * 지도
	 */
	public static final int PLUGIN_NAVER_CODE_MAP = 1004;
	
	/**
	 * 통검검색
	 */
	public static final int PLUGIN_SEARCH_KEYWORD = 1005;
	
	/**
	 * 앱설치유도
	 */
	public static final int PLUGIN_APP_DOWNLOADER = 1006;
	
	public static final int PLUGIN_IGNORE_CASE = 1007;
	
	public static final int PLUGIN_NAVER_HOME = 1008;
	
	public static final int PLUGIN_NAVER_REDIRECT = 1009;
	
	public static final int PLUGIN_TOOLBAR_FIX = 1010;
	
	public static final int PLUGIN_NAVER_ME = 1011;
	
	public static final int PLUGIN_SE_WINDOW = 1012;
	
	/**
	 * 로그아웃 처리
	 */
	public static final int PLUGIN_LOGOUT_URL = 1013;
	
	/**
	 * mobile web short cut
	 */
	public static final int PLUGIN_FAVORITE_SITE = 1014;
	
	public static final int PLUGIN_PICK_CONTACT = 1015;
	
	public static final int PLUGIN_MOVIE_PLAY = 1016;
	
	public static final int PLUGIN_SETUP_URI = 1017;
	
	public static final int PLUGIN_PICK_PHONENUMS = 1018;
	
	/**
	 * Static, so one dialog manager is shared by every plugin instance.
	 */
	public static DialogManager mDialogManager = null;
	
	public static interface IWebServicePlugin {
		public void startActivityForResultOnFr(Intent intent, int requestCode);
		
		public Activity getParentActivity();
	}
	
	public IWebServicePlugin mParent = null;
	
	/**
	 * Default 0 equals CATEGORY_URL_FILTER.
	 */
	public int getPlugInType() {
		return 0;
	}
	
	/**
	 * Returning false leaves the activity result to other handlers.
	 */
	public boolean fireActivityResult(WebView webview, int requestCode, int resultCode, Intent data) {
		return false;
	}
	
	/**
	 * @return 지원할 경우 plugin code를 리턴 
	 */
	public int getPlugInCode() {
		return WebServicePlugin.PLUGIN_NOT_MATCHED;
	}
	
	/**
	 * False means this plugin did not take the URL.
	 */
	public boolean processURL(WebView webview, String url, Object tag) {
		return false;
	}
	
	public boolean isMatchedScheme(String url) {
		return false;
	}

	public boolean isMatchedURL(String url) {
		return false;
	}
	
	public boolean isMatchedMIMEType(String mimeType) {
		return false;
	}

	public class Filter {
		public String pattern;
	}
	
	public void execute(WebView view, String url, Object tag) {
		
	}
	
	public void finish() {}
}
