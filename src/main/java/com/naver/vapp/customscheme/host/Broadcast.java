package com.naver.vapp.customscheme.host;

import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.ui.home.HomeActivity;

@VSchemeHost
@VLogin(necessary = true)
public class Broadcast {
	/**
	 * Defaults to 0 when the scheme carries no videoseq; that value is passed on to openVideo
	 * unchecked.
	 */
	public int videoseq;

	@VSchemeAction
	public void action(String scheme, Context context) {
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		// A splash screen on top is skipped so the activity under it decides where the link lands.
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		// When the resolved activity is not HomeActivity the link is dropped with no fallback
		// launch.
		if (currentActivity instanceof HomeActivity) {
			PlayerManager.playVideo(currentActivity, videoseq);
		}
	}
}
