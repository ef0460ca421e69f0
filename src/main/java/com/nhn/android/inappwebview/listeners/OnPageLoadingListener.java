package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebView;

public interface OnPageLoadingListener {
	public void onPageStarted(final WebView view, String url, final Bitmap favicon);

	public void onPageFinished(final WebView view, String url);

	public void onLoadResource(final WebView view, String url);

	public void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl);

	public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error);

	/**
	 * Returning null lets the WebView load the request normally.
	 */
	public WebResourceResponseEx shouldInterceptRequest(final WebView view, String url);

	/**
	 * Returning true means the listener handles the URL itself.
	 */
	public boolean shouldOverrideUrlLoading(WebView webView, String url);

}
