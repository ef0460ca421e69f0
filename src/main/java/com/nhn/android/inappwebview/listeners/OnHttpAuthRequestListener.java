package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.HttpAuthHandler;
import com.nhn.webkit.WebView;

public interface OnHttpAuthRequestListener {
	/**
	 * The handler is used to proceed with or cancel the authentication.
	 */
	public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm);
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args);
}
