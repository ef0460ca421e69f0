package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

/**
 * The parameters are the new and old scroll positions or sizes.
 */
public interface OnWebViewScrollChangedListener {
	void onScrollChanged(WebView webView, int l, int t, int oldl, int oldt);
	void onSizeChanged(WebView webView, int l, int t, int oldl, int oldt);
	void scrollcomputed(int nDirection);
	void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
