package com.naver.vapp.auth.activity;

import android.content.Intent;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;

public class TwitterLoginActivity extends AbsSnsLoginActivity {
	private static final String LOG_TAG = "TwitterLoginActivity";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The wrapper claims its own results; anything it reports as unhandled is passed to the
		// base activity.
		if (!TwitterAuthWrapper.getInstance().onActivityResult(requestCode, resultCode,
			data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public String onLogout() {
		// Returns the consumer key as the identifier for logout.
		return TwitterAuthWrapper.consumerKey;
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.TWITTER;
	}

	@Override
	protected void onLoginRetry() {
		// Logging out before logging in again keeps an earlier Twitter session from being reused;
		// the logout result is ignored.
		TwitterAuthWrapper.getInstance().logout(new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {
				onLoginStart();
			}
		});
	}

	@Override
	protected void onLoginStart() {
		setLoadingVisible(true);
		TwitterAuthWrapper.getInstance().login(this, new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, final SnsAuthWrapper.SnsAuthEntity authEntity) {
				if (result == 0) {
					LogManager.debug(LOG_TAG, "Success!");
					// Token and secret are saved to preferences on the callback thread, before the
					// server login is posted, so they persist even if that login later fails.
					V.Preference.twitterAccessToken.set(TwitterLoginActivity.this, authEntity.accessToken);
					V.Preference.twitterTokenSecret.set(TwitterLoginActivity.this, authEntity.tokenSecret);

					// All three outcomes are posted to the handler, so activity updates never run
					// on the wrapper's callback thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							loginWithToken(authEntity.accessToken, authEntity.tokenSecret);
						}
					});

				} else if (result == -1) {
					// user cancel
					handler.post(new Runnable() {
						@Override
						public void run() {
							finishWithCancel();
						}
					});

				} else {
					// login fail.
					handler.post(new Runnable() {
						@Override
						public void run() {
							handleLoginFailure(authEntity.errorCode, authEntity.errorMessage);
						}
					});
				}
			}
		});
	}

}
