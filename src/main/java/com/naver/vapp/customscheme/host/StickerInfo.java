package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;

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
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}

		if (currentActivity instanceof HomeActivity) {
			// If neither packseq nor packcode is set, nothing is shown even though home is open.
			if (packseq >= 0) {
				((HomeActivity) currentActivity).navigateTo(HomeTab.Store, Screen.Sticker, StickerFragment.createArgsBySeq(packseq));
			} else if (packcode != null) {
				((HomeActivity) currentActivity).navigateTo(HomeTab.Store, Screen.Sticker, StickerFragment.createArgsByCode(packcode));
			}
		} else {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			VSchemeWrapper.putSchemeIfExist(intent, scheme);
			context.startActivity(intent);
		}
	}
}
