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
import tv.vlive.ui.home.account.PurchasedFilter;
import tv.vlive.ui.home.navigation.HomeSection;

@VSchemeHost
@VLogin(necessary = true)
public class Purchased {
	/**
	 * A null tab leaves filter at 0, the same index as VLIVE_PLUS.
	 */
	public BaseTabView.TabType tab = BaseTabView.TabType.VLIVE_PLUS;
	public boolean tab_downloaded = false;

	@VSchemeAction
	void action(String scheme, Context context) {
		BaseActivity currentActivity = HelpLauncher.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = HelpLauncher.getPreviousActivity();
		}
		// Filter index by tab: VLIVE_PLUS 0, STICKER 1, MEMBERSHIP 2; other tab types also stay 0.
		int filter = 0;
		if (tab != null) {
			switch (tab) {
				case VLIVE_PLUS: filter = 0; break;
				case STICKER: filter = 1; break;
				case MEMBERSHIP: filter = 2; break;
			}
		}

		// Without a HomeActivity the link is dropped and no launch is attempted.
		if (currentActivity instanceof HomeActivity) {
			((HomeActivity) currentActivity).showTab(HomeTab.Account, HomeSection.Purchases, PurchasedFilter.of(filter, tab_downloaded));
		}
	}
}
