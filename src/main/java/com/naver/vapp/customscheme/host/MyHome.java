package com.naver.vapp.customscheme.host;

import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class MyHome {
	/**
	 * Null means no tab was given, and the action then does nothing.
	 */
	public BaseTabView.TabType tab = null;

	@VSchemeAction
	public void action(String scheme, Context context) {
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		if (tab != null && currentActivity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) currentActivity;
			// Only WATCHED and MYCHANNELS lead anywhere; other tab types are ignored.
			switch (tab) {
				case WATCHED:
					homeActivity.navigateTo(HomeTab.My, Screen.Watched, null);
					break;
				case MYCHANNELS:
					homeActivity.navigateTo(HomeTab.My, Screen.MyChannels, null);
					break;
			}
		}
	}
}
