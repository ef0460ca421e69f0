package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

public interface OnProgessChangedListener{
	/**
	 * newProgress is the load progress of the page.
	 */
	public void onProgressChanged(WebView view, final int newProgress);
}
