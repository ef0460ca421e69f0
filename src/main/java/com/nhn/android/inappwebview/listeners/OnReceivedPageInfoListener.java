package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;

import com.nhn.webkit.WebView;

public interface OnReceivedPageInfoListener {

	public void onReceivedIcon(WebView view, Bitmap icon);
	
	public void onReceivedTitle(WebView view, String title);
	
	/**
	 * precomposed tells whether the touch icon already has effects applied.
	 */
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);

}
