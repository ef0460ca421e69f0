/*
 * Maps a login provider value either to the matching SnsAuthWrapper, via that wrapper's
 * getInstance, or to an Intent for the Activity that runs that provider's login screen. The two
 * methods differ on unknown input: createAuthWrapper answers null for a null or unlisted provider,
 * while createLoginIntent always returns an Intent and falls back to the generic LoginActivity.
 */
package com.naver.vapp.auth.snshelper;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.auth.EmailLoginAuthWrapper;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.activity.AppleLoginActivity;
import com.naver.vapp.auth.activity.FacebookLoginActivity;
import com.naver.vapp.auth.activity.GoogleLoginActivity;
import com.naver.vapp.auth.activity.LineLoginActivity;
import com.naver.vapp.auth.activity.NaverLoginActivity;
import com.naver.vapp.auth.activity.TwitterLoginActivity;
import com.naver.vapp.auth.activity.WeChatLoginActivity;
import com.naver.vapp.auth.activity.WeiboLoginActivity;
import com.naver.vapp.base.auth.snshelper.tencentqq.TencentQQoAuthActivity;

import tv.vlive.login.LoginActivity;

public class SnsAuthFactory {
	
	public static SnsAuthWrapper createAuthWrapper(final NeoIdIdProvier provider) {

		// A switch on a null enum throws NullPointerException, so null has to be answered before
		// the switch is reached.
		if (provider == null) {
			return null;
		}

		switch (provider) {
		case FACEBOOK:
			return FacebookAuthWrapper.getInstance();
		case LINE:
			return LineAuthWrapper.getInstance();
		case NAVER:
			return NaverAuthWrapper.getInstance();
		case QQ:
			return TencentQQAuthWrapper.getInstance();
		case TWITTER:
			return TwitterAuthWrapper.getInstance();
		case WECHAT:
			return WeChatAuthWrapper.getInstance();
		case WEIBO:
			return WeiboAuthWrapper.getInstance();
		case EMAIL:
			return EmailLoginAuthWrapper.getInstance();
		case GOOGLE:
			return GoogleAuthWrapper.getInstance();
		case APPLE:
			return AppleAuthWrapper.getInstance();
		}

		// Reached only by a provider value that has no case above, so callers must handle a null
		// wrapper.
		return null;
	}


		/**
		 * Each test is written as constant.equals(provider), so a null provider is safe and falls
		 * through to the default. EMAIL has no test here, so it also gets LoginActivity, even
		 * though createAuthWrapper has an EMAIL wrapper.
		 */
		public static Intent createLoginIntent(Activity activity, NeoIdIdProvier provider) {
			if (NeoIdIdProvier.FACEBOOK.equals(provider)) {
				return new Intent(activity, FacebookLoginActivity.class);
			}
			if (NeoIdIdProvier.LINE.equals(provider)) {
				return new Intent(activity, LineLoginActivity.class);
			}
			if (NeoIdIdProvier.NAVER.equals(provider)) {
				return new Intent(activity, NaverLoginActivity.class);
			}
			if (NeoIdIdProvier.QQ.equals(provider)) {
				return new Intent(activity, TencentQQoAuthActivity.class);
			}
			if (NeoIdIdProvier.WEIBO.equals(provider)) {
				return new Intent(activity, WeiboLoginActivity.class);
			}
			if (NeoIdIdProvier.TWITTER.equals(provider)) {
				return new Intent(activity, TwitterLoginActivity.class);
			}
			if (NeoIdIdProvier.APPLE.equals(provider)) {
				return new Intent(activity, AppleLoginActivity.class);
			}
			if (NeoIdIdProvier.WECHAT.equals(provider)) {
				return new Intent(activity, WeChatLoginActivity.class);
			}
			if (NeoIdIdProvier.GOOGLE.equals(provider)) {
				return new Intent(activity, GoogleLoginActivity.class);
			}
			return new Intent(activity, LoginActivity.class);
		}
}
