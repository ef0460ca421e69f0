package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

public interface OnVisitedHistoryListener {
	/**
	 * reloaded is true when the URL is being reloaded.
	 */
	public void doUpdateVisitedHistory(WebView view, String url, boolean reloaded);
}
