package com.nhn.android.inappwebview.listeners;

import android.view.View;

/**
 * Told of a user's choice in a dialog shown over the web view; action names the dialog, e.g.
 * "network.retry".
 */
public interface OnUserClickListener {
	public void onClick(View view, int which, String action);
}
