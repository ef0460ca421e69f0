package com.nhn.android.inappwebview.listeners;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.nhn.webkit.WebView;

/**
 * Each boolean return reports whether the listener handled the dialog. When it returns true, the
 * listener must confirm or cancel the result.
 */
public interface OnScriptWindowListener {
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result);

	public boolean onJsTimeout();

	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result);

	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result);

	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

}
