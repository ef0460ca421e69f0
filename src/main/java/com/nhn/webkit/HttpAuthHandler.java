package com.nhn.webkit;

/*
 * HTTP 인증에 대한 action을 처리하는 interface<br>
 *   - OK : {@link #proceed(String, String)}<br>
 *   - Cancel : {@link #cancel()}<br>
 *
 */

public interface HttpAuthHandler {

	/**
	 * Instructs the WebView to cancel the authentication request.
	 */
	abstract public void cancel();

	/**
	 * Proceed with the authentication with the given credentials.<br>
	 */
	abstract public void proceed(String username, String password);

	
	/**
	 * True when stored username and password may be used for this request.
	 */
	abstract public boolean useHttpAuthUsernamePassword();
}
