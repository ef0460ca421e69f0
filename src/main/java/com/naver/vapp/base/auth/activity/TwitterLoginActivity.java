package com.naver.vapp.base.auth.activity;

import android.content.Intent;
import android.os.Handler;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * Twitter sign-in screen. Login needs both a token and a secret.
 */
public class TwitterLoginActivity extends AbsSnsLoginActivity {

	private static final String TAG = "TwitterLoginActivity";
	
	public static void onTokensReceived(TwitterLoginActivity activity, String token, String secret) {
		activity.loginWithTokenSecret(token, secret);
	}
	
	/**
	 * The success, cancel and failure handlers all return the same base-class handler, so every
	 * outcome runs on that handler in posting order.
	 */
	public static Handler successHandler(TwitterLoginActivity activity) {
		return activity.handler;
	}

	public static void notifyCancel(TwitterLoginActivity activity) {
		activity.finishCancelled();
	}

	public static Handler cancelHandler(TwitterLoginActivity activity) {
		return activity.handler;
	}
	
	public static void notifyFailure(TwitterLoginActivity activity, int errorCode, String errorMessage) {
		activity.reportLoginError(errorCode, errorMessage);
	}

	public static Handler failureHandler(TwitterLoginActivity activity) {
		return activity.handler;
	}

	private void retryLogin(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	@Override
	public void onTokenRefreshRequired() {
		TwitterAuthWrapper.getInstance().startConnect(this,
				(resultCode, authEntity) -> retryLogin(resultCode, authEntity));
	}


	@Override
	public void onActivityReady() {
		// start login procedure
		setProgressVisible(true);
		TwitterAuthWrapper.getInstance().startLoginWithActivity(this, new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onAuthResult(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
				if (resultCode == 0) {
					LogManager.debug(TAG, "Success!");
					// The token and the secret are saved to preferences before login goes on. The
					// secret comes from the entity's authType field, and that same value is also
					// passed as the secret below.
					V.Preference.authTwitterToken.set(TwitterLoginActivity.this, authEntity.providerToken);
					V.Preference.authTwitterSecret.set(TwitterLoginActivity.this, authEntity.authType);
					
					TwitterLoginActivity.successHandler(TwitterLoginActivity.this).post(new Runnable() {
						@Override
						public void run() {
							onTokensReceived(TwitterLoginActivity.this, authEntity.providerToken, authEntity.authType);
						}
					});
				} else if (resultCode == -1) {
					TwitterLoginActivity.cancelHandler(TwitterLoginActivity.this).post(new Runnable() {
						@Override
						public void run() {
							notifyCancel(TwitterLoginActivity.this);
						}
					});
				} else {
					TwitterLoginActivity.failureHandler(TwitterLoginActivity.this).post(new Runnable() {
						@Override
						public void run() {
							int errorCode = authEntity.errorCode;
							String res = authEntity.errorMessage;
							notifyFailure(TwitterLoginActivity.this, errorCode, res);
						}
					});
				}
			}
		});
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// When the wrapper handles the result, nothing else is done. Otherwise it goes to the base
		// class.
		if (TwitterAuthWrapper.getInstance().onActivityResult(requestCode, resultCode, data)) {
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public String getClientId() {
		return TwitterAuthWrapper.CONSUMER_KEY;
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.TWITTER;
	}
}
