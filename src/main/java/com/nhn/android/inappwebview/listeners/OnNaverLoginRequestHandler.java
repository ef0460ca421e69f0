package com.nhn.android.inappwebview.listeners;

/**
 * Takes over Naver login and logout pages met by the web view. Each method returns true when it
 * handled the request, so the web view does not load the page itself.
 */
public interface OnNaverLoginRequestHandler {
	/**
	 * returnUrl is the page to go back to after login; viaNid is true for NID login pages.
	 */
	public boolean onRequestLogin(String returnUrl, boolean goBackOnCancel, boolean viaNid);

	public boolean onRequestLogout(String returnUrl);
}
