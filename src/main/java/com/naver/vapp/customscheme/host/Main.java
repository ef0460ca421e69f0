package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;

@VSchemeHost
@VLogin(necessary = false)
public class Main {
	/**
	 * A scheme can set tab to null; the action then picks Feed when logged in and Discover
	 * otherwise.
	 */
	public HomeTab tab = HomeTab.Discover;

	@VSchemeAction
	public void action(String scheme, Context context) {
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		if (currentActivity instanceof HomeActivity) {
			if (tab == null) {
				// The fallback is written back into the field, so a later call on the same object
				// keeps that tab.
				tab = LoginManager.isLoggedIn() ? HomeTab.Feed : HomeTab.Discover;
			}
			((HomeActivity) currentActivity).selectTab(tab);
		} else {
			// Without home on screen the tab is not applied here; the scheme is passed to the new
			// HomeActivity instead.
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			VSchemeWrapper.putSchemeIfExist(intent, scheme);
			context.startActivity(intent);
		}
	}

}
