package com.naver.vapp.base.util.permission;

/**
 * Called once a permission request has finished, whatever its result.
 */
public interface OnRequestPermissionListener {
	void onRequestCompleted();
}
