package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.nhn.webkit.WebChromeClient;

public interface OnVideoCustomViewListener {
	/**
	 * The callback is used to dismiss the custom view.
	 */
	public boolean onShowCustomView(View view, final WebChromeClient.CustomViewCallback customViewCallback);

	public boolean onShowCustomView(View view, final WebChromeClient.CustomViewCallback callback, int requestedOrientation);

	public boolean onHideCustomView();

	public Bitmap getDefaultVideoPoster();

	public View getVideoLoadingProgressView();

	/**
	 * Reports whether a custom view is currently shown.
	 */
	public boolean isShowing();

}
