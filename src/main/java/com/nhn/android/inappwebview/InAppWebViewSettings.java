package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;

import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebViewSettings;

/**
 * Thin adapter over a platform WebSettings; every call that forwards to it is skipped or returns a
 * default when it is null.
 */
public class InAppWebViewSettings extends WebViewSettings implements WebSettings {

	public boolean mDefaultContextMenu = false;
	public boolean mUseNaverLogin = false;
	public String mUploadFileType = "*/*";
	public boolean mAutomaticCookeSync = true;
	
	public android.webkit.WebSettings mSettings = null;
	
	public InAppWebViewSettings ( android.webkit.WebSettings settings )
	{
		mSettings = settings;
	}

	/**
	 * With no platform settings this returns 0, which is a real cache mode value, not an error
	 * marker.
	 */
	public int getCacheMode() {
		if(mSettings != null)
			return mSettings.getCacheMode();
		else
			return 0;
	}

	public int getTextZoom() {
		if(mSettings != null)
			return mSettings.getTextZoom();
		else
			return 0;
	}

	/**
	 * Returns an empty string rather than null when no platform settings are held.
	 */
	public String getUserAgentString() {		
	
		if(mSettings != null)
			return mSettings.getUserAgentString();
		else
			return "";
	}

	public void setAppLogin(boolean isAppLogin) {

	}

	/**
	 * Only stores the flag in mAutomaticCookeSync; nothing here applies it to the WebView.
	 */
	public void setAutomaticCookieSync(boolean enable) {
		mAutomaticCookeSync = enable;
	}

	public void setBuiltInZoomControls(boolean enabled) {
		if(mSettings != null)
			mSettings.setBuiltInZoomControls(enabled);
	}

	public void setCacheMode(int mode) {
		if(mSettings != null)
			mSettings.setCacheMode(mode);
	}

	// The app cache is always enabled with a fixed 8 MB limit.
	@SuppressLint("NewApi")
	public void setHTML5AppCache ( boolean userAppCache, int cacheMode, boolean allowFileAccess, int cacheSize, String cachesDirString )
	{		
		// Unlike the other setters this does not check mSettings for null and throws if none was
		// given.
		mSettings.setAppCacheEnabled ( true );
		// 8388608 bytes is 8 * 1024 * 1024, the fixed 8 MB limit; the cacheSize argument is
		// ignored.
		mSettings.setAppCacheMaxSize ( 8388608L );
		mSettings.setAppCachePath ( cachesDirString );
		mSettings.setAllowFileAccess ( allowFileAccess );
		mSettings.setCacheMode ( cacheMode );
	}	
	
	public void setCopyAndPaste(boolean enable) {

	}

	public void setDefaultContextMenu(boolean enable) {
	}

	public void setHTML5DefaultAppCache() {
	}

	public void setHTMLDatabase(boolean enabled, String syncData) {

	}

	public void setJavaScriptEnabled(boolean flag) {
		if(mSettings != null)
			mSettings.setJavaScriptEnabled(flag);
	}

	public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm l) {
		if(mSettings != null)
			mSettings.setLayoutAlgorithm(l);
	}

	public void setLoadWithOverviewMode(boolean flag) {
		if(mSettings != null)
			mSettings.setLoadWithOverviewMode(flag);
	}

	public void setLoadingIndicator() {

	}

	public void setLocationAgreement(boolean enable) {

	}

	public void setShareInContextMenu(boolean enable) {

	}

	public void setSupportZoom(boolean value) {
		if(mSettings != null)
			mSettings.setSupportZoom(value);
	}

	public void setUploadableFileFormat(String mineType) {
		mUploadFileType = mineType;
	}

	public void setUseWideViewPort(boolean flag) {
		if(mSettings != null)
			mSettings.setUseWideViewPort(flag);
	}

	public void setUserAgentString(String ua) {
		if(mSettings != null)
			mSettings.setUserAgentString(ua);
	}	
}
