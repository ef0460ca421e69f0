package com.nhn.android.inappwebview.listeners;

/**
 * Told when the web view's renderer process has gone away.
 */
public interface OnRendererCrashListener {
	public void onRendererCrash(boolean isOOMKillProtected);
}
