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
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class ChplusDetail {
	/**
	 * -1 marks a missing channelseq; the action then does nothing at all.
	 */
	public int channelseq = -1;

	@VSchemeAction
	public void action(String scheme, Context context) {
		if (channelseq != -1) {
			BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
			if (currentActivity != null && currentActivity instanceof SplashActivity) {
				currentActivity = ActivityUtils.getPreviousActivity();
			}
			// With home already open the Channel+ section is shown in place; otherwise home is
			// started and handed the scheme to replay.
			if (currentActivity instanceof HomeActivity) {
				((HomeActivity) currentActivity).navigateTo(HomeTab.Store, Screen.FanshipDetail, FanshipDetailFragment.createArgs(channelseq));
			} else {
				Intent intent = new Intent(context, HomeActivity.class);
				// CLEAR_TOP reuses an existing HomeActivity in the task instead of stacking a
				// second copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				VSchemeWrapper.putSchemeIfExist(intent, scheme);
				context.startActivity(intent);
			}
		}
	}
}
