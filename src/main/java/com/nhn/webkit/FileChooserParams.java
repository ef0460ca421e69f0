package com.nhn.webkit;

import android.content.Intent;
import android.net.Uri;

/**
 * Describe the parameters of a file chooser event
 */
public class FileChooserParams {

	/**
	 * Must be non-null; every instance getter delegates to it.
	 */
	public android.webkit.WebChromeClient.FileChooserParams wrappedParams;
	
	public FileChooserParams(
			android.webkit.WebChromeClient.FileChooserParams wrappedParams) {
		super();
		this.wrappedParams = wrappedParams;
	}

	/**
	 * Delegates to the platform parser, which is available from API 21.
	 */
	public static Uri[] parseResult(int resultCode, Intent data) {
		return android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data)	;
	}

	public Intent createIntent() {
		return wrappedParams.createIntent();
	}


	public String[] getAcceptTypes() {
		return wrappedParams.getAcceptTypes();
	}


	public String getFilenameHint() {
		return wrappedParams.getFilenameHint();
	}


	public int getMode() {
		return wrappedParams.getMode();
	}


	public CharSequence getTitle() {
		return wrappedParams.getTitle();
	}


	public boolean isCaptureEnabled() {
		return wrappedParams.isCaptureEnabled();
	}	
}
