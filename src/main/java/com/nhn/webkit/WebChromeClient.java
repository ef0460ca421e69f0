package com.nhn.webkit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Browser chrome callbacks the host screen forwards to the engine.
 */
public interface WebChromeClient {
	public interface CustomViewCallback {
		public void onCustomViewHidden();
	}

	public void onHideCustomView();
	public void invokeGeoCallBack(boolean allow);
	/**
	 * Pass the hosting component's activity results through so pending choosers receive them.
	 */
	public void activityResult(int requestCode, int resultCode, Intent intent);
	public void initChooseListener(Fragment fragment);
}
