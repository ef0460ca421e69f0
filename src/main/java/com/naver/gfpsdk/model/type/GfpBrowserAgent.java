package com.naver.gfpsdk.model.type;

/**
 * The browser agent opens URL.
 * IN_APP: Open url from In-App browser.
 * IN_APP_SCHEME : Open url from In-App browser.(If it is unable to launch the URL scheme, this feature treats the value of URL parameter as url)
 * NATIVE: Open from Native default browser
 */
public enum GfpBrowserAgent {
	/**
	 * Constants are listed in the class doc; ordinal order carries no meaning beyond declaration.
	 */
	IN_APP,
	IN_APP_SCHEME,
	NATIVE
}
