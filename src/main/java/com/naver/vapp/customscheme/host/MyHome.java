package com.naver.vapp.customscheme.host;

import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.HelpLauncher;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.HomeSection;

@VSchemeHost
@VLogin(necessary = true)
public class MyHome {
	/**
	 * Null means no tab was given, and the action then does nothing.
	 */
	public BaseTabView.TabType tab = null;

	@VSchemeAction
	public void action(String scheme, Context context) {
		BaseActivity currentActivity = HelpLauncher.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = HelpLauncher.getPreviousActivity();
		}
		if (tab != null && currentActivity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) currentActivity;
			// Only WATCHED and MYCHANNELS lead anywhere; other tab types are ignored.
			switch (tab) {
				case WATCHED:
					homeActivity.showTab(HomeTab.Account, HomeSection.Watched, null);
					break;
				case MYCHANNELS:
					homeActivity.showTab(HomeTab.Account, HomeSection.MyChannels, null);
					break;
			}
		}
	}
}
