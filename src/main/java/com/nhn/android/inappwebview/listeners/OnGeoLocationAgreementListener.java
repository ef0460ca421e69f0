package com.nhn.android.inappwebview.listeners;

/**
 * Asked before a page gets the device location. Returns true when it will ask the user itself
 * and answer later; false lets the web view grant access at once.
 */
public interface OnGeoLocationAgreementListener {
	public boolean onRequestLocationAgreement(String origin);
}
