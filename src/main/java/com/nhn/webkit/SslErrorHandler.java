package com.nhn.webkit;

/**
 * Handles SSL error(s) on the WebView.
 */
public interface SslErrorHandler {
	/**
	 * Continue using the current SSL certificate.
	 */
	public void proceed();

	/**
	 * Cancel this request.
	 */
	public void cancel();
}
