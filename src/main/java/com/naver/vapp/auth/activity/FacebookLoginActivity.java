package com.naver.vapp.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

public class FacebookLoginActivity extends AbsSnsLoginActivity {
	private static final String LOG_TAG = FacebookLoginActivity.class.getSimpleName();

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		LogManager.debug(LOG_TAG, "FacebookAuthWrapper - onActivityResult request:" + requestCode + " result:" + resultCode);
		// The SDK must be initialized before it can interpret the result, so handling waits until
		// initialization completes on a background thread.
		disposeOnDestroy(
			FacebookAuthWrapper.getInstance().initializeSdk()
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler())
				.subscribe(
					result -> {
						// Runs on the main thread because of observeOn; an unclaimed result falls
						// through to the base activity.
						final boolean handleResult = FacebookAuthWrapper.getInstance().handleActivityResult(requestCode, resultCode, data);
						LogManager.debug(LOG_TAG, "FacebookAuthWrapper - onActivityResult handle:" + handleResult);
						if (!handleResult) {
							FacebookLoginActivity.super.onActivityResult(requestCode, resultCode, data);
						}
					},
					throwable -> {
						// If initialization fails, the result is only logged and is neither
						// handled by the wrapper nor passed to the base activity.
						LogManager.warning(LOG_TAG, "onActivityResult error requestCode:" + requestCode + " resultCode:" + resultCode);
					}
				)
		);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the singleton exists before the base class begins its
		// own setup.
		FacebookAuthWrapper.getInstance(); // make sure the wrapper is set up before the activity is created
		super.onCreate(savedInstanceState);
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.FACEBOOK;
	}

	@Override
	protected void onLoginRetry() {
		// The listener ignores the logout outcome and always restarts the login.
		FacebookAuthWrapper.getInstance().logout(new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {
				onLoginStart();
			}
		});
	}

	@Override
	protected void onLoginStart() {
		setLoadingVisible(true);
		FacebookAuthWrapper.getInstance().login(this, new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {

				if (result == 0) {
					final String accessToken = authEntity.accessToken;

					// Only the success path is posted to the handler; cancel and failure run
					// directly on the callback's thread.
					handler.post(
						new Runnable() {
							@Override
							public void run() {
								loginWithSecret(accessToken);
							}
						}
					);
				} else if (result == -1) {
					finishWithCancel();
				} else {
					handleLoginFailure(authEntity.errorCode, authEntity.errorMessage);
				}
			}
		});
	}

	@Override
	public String onLogout() {
		return "YOUR_FACEBOOK_APP_ID";
	}
}
