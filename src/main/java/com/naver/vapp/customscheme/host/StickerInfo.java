package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.HelpLauncher;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.HomeSection;
import tv.vlive.ui.home.sticker.StickerLinks;

@VSchemeHost
@VLogin(necessary = true)
public class StickerInfo {
	/**
	 * packseq is preferred over packcode; -1 marks it as absent.
	 */
	public int packseq = -1;
	public String packcode = null;

	@VSchemeAction
	public void action(String scheme, Context context) {
		BaseActivity currentActivity = HelpLauncher.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = HelpLauncher.getPreviousActivity();
		}

		if (currentActivity instanceof HomeActivity) {
			// If neither packseq nor packcode is set, nothing is shown even though home is open.
			if (packseq >= 0) {
				((HomeActivity) currentActivity).showTab(HomeTab.Store, HomeSection.Sticker, StickerLinks.forSeq(packseq));
			} else if (packcode != null) {
				((HomeActivity) currentActivity).showTab(HomeTab.Store, HomeSection.Sticker, StickerLinks.forCode(packcode));
			}
		} else {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			VSchemeWrapper.putSchemeIfExist(intent, scheme);
			context.startActivity(intent);
		}
	}
}
