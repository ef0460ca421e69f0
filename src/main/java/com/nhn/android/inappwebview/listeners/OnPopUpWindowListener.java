package com.nhn.android.inappwebview.listeners;

import android.os.Message;

import com.nhn.webkit.WebView;

public interface OnPopUpWindowListener {
	/**
	 * resultMsg carries the new window back to the WebView.
	 */
	public boolean onCreateWindow(WebView containerWebView, boolean isDialog, boolean isUserGesture, Message resultMsg);

	public void onCloseWindow(WebView webView);
}
