package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.ui.home.HomeActivity;

@VSchemeHost
@VLogin(necessary = true)
public class Deeplink {
	/**
	 * Both stay -1 when absent and are forwarded as-is to openVideo.
	 */
	public int videoseq = -1;
	public int playlistseq = -1;

	@VSchemeAction
	void action(String scheme, Context context) {
		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		// Either opens the video in the running home screen or restarts home with the scheme
		// attached so it can handle it after launch.
		if (currentActivity instanceof HomeActivity) {
			VideoModel video = new VideoModel();
			video.setVideoSeq(videoseq);
			PlayerManager.startPlayback(currentActivity, PlayerSource.create(video, playlistseq, -1L));
		} else {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			VSchemeWrapper.putSchemeIfExist(intent, scheme);
			context.startActivity(intent);
		}
	}
}
