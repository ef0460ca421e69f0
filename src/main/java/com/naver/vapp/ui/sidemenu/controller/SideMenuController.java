package com.naver.vapp.ui.sidemenu.controller;

import android.app.Activity;

import com.naver.vapp.ui.common.ActivityUtils;

/**
 * The older screens' side menu. This version has no drawer: the menu is the app's home, so
 * opening it goes there and back is never taken by the menu.
 */
public class SideMenuController {

	public static SideMenuController getInstance(Activity activity) {
		return new SideMenuController();
	}

	public static void attach(Activity activity) {
	}

	// Without a drawer there is no menu state to keep across the screen's lifecycle.
	public void resume(Activity activity) {
	}

	public void pause(Activity activity) {
	}

	public void destroy(Activity activity) {
	}

	public boolean handleBackPressed(Activity activity) {
		return false;
	}

	public void open(Activity activity) {
		ActivityUtils.openHome(activity);
	}
}
