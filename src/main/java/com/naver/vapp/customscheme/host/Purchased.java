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
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class Purchased {
	/**
	 * A null tab leaves filter at the VLIVE_PLUS page.
	 */
	public BaseTabView.TabType tab = BaseTabView.TabType.VLIVE_PLUS;
	public boolean tab_downloaded = false;

	@VSchemeAction
	void action(String scheme, Context context) {
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		// Page by tab: VLIVE_PLUS, STICKER or FANSHIP; other tab types also stay on VLIVE_PLUS.
		int filter = PurchasesFragment.TAB_VLIVE_PLUS;
		if (tab != null) {
			switch (tab) {
				case VLIVE_PLUS: filter = PurchasesFragment.TAB_VLIVE_PLUS; break;
				case STICKER: filter = PurchasesFragment.TAB_STICKER; break;
				case FANSHIP: filter = PurchasesFragment.TAB_FANSHIP; break;
			}
		}

		// Without a HomeActivity the link is dropped and no launch is attempted.
		if (currentActivity instanceof HomeActivity) {
			((HomeActivity) currentActivity).navigateTo(HomeTab.My, Screen.Purchases, PurchasesFragment.createArguments(filter, tab_downloaded));
		}
	}
}
