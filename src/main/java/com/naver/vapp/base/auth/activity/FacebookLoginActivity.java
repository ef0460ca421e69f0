package com.naver.vapp.base.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.FacebookAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;

/**
 * Facebook sign-in screen. Results from the activity wait until the SDK has been set up.
 */
public class FacebookLoginActivity extends AbsSnsLoginActivity {

	private static final String TAG = FacebookLoginActivity.class.getSimpleName();
	
	public static void loginWithToken(FacebookLoginActivity activity, String accessToken) {
		activity.loginWithAccessToken(accessToken);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The wrapper singleton is made before super.onCreate, so it exists before any base-class
		// setup runs.
		FacebookAuthWrapper.getInstance();
		super.onCreate(savedInstanceState);
	}

	/**
	 * The activityResult flag from SDK setup is not checked. The wrapper gets first claim on the
	 * result, and only an unclaimed result reaches the base class.
	 */
	private void handleActivityResult(int requestCode, int resultCode, Intent data, Boolean activityResult) throws Exception {
		boolean handled = FacebookAuthWrapper.getInstance().handleActivityResult(requestCode, resultCode, data);
		LogManager.debug(TAG, "FacebookAuthWrapper - onActivityResult handle:" + handled);
		if (handled) {
			return;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void retryLogin(int resultCode, SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	/**
	 * Only success is posted to the handler. Cancel and error call the base class straight from
	 * the wrapper's callback thread.
	 */
	private void handleResult(int resultCode, SnsAuthWrapper.SnsAuthEntity authEntity) {
		if (resultCode == 0) {
			final String accessToken = authEntity.providerToken;
			handler.post(new Runnable() {
				@Override
				public void run() {
					loginWithToken(FacebookLoginActivity.this, accessToken);
				}
			});
		} else if (resultCode == -1) {
			finishCancelled();
		} else {
			reportLoginError(authEntity.errorCode, authEntity.errorMessage);
		}
	}


	@Override
	public void onTokenRefreshRequired() {
		FacebookAuthWrapper.getInstance().startConnect(this,
				(resultCode, authEntity) -> retryLogin(resultCode, authEntity));
	}

	@Override
	public void onActivityReady() {
		// start login procedure
		setProgressVisible(true);
		FacebookAuthWrapper.getInstance().startLoginWithActivity(this,
				(resultCode, authEntity) -> handleResult(resultCode, authEntity));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogManager.debug(TAG, "FacebookAuthWrapper - onActivityResult request:" + requestCode + " result:" + resultCode);
		
		// SDK setup runs in the background and the result is handled on the main thread. If setup
		// fails, the error is only logged, so the result is dropped and the base class never sees
		// it.
		FacebookAuthWrapper.getInstance().requestSdkInitialize()
				.subscribeOn(RxSchedulers.background())
				.observeOn(RxSchedulers.mainThread())
				.subscribe(activityResult ->
								handleActivityResult(requestCode, resultCode, data, activityResult),
							throwable -> LogManager.error(TAG, "onActivityResult error requestCode:" + requestCode + " resultCode:" + resultCode));
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.FACEBOOK;
	}

	@Override
	public String getClientId() {
		return "YOUR_FACEBOOK_APP_ID";
	}
}
