package com.nhn.android.inappwebview.listeners;

import android.os.Message;

import com.nhn.webkit.WebView;

/**
 * Receives the two messages for a form resubmission prompt, and the handler sends one of them.
 */
public interface OnFormSubmssionListener {

	public void onFormResubmission(WebView webView, Message dontResend, Message resend);

}
