package com.naver.vapp.base.auth.activity;

import android.content.Intent;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.AppleAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * Apple sign-in screen: the provider token it gets is sent as an authorization code along with the
 * redirect URL, not as an access token.
 */
public class AppleLoginActivity extends AbsSnsLoginActivity {
	
	private static final String TAG = AppleLoginActivity.class.getSimpleName();

	private void finishWithToken(final SnsAuthWrapper.SnsAuthEntity authEntity) {
		loginWithAuthCode(authEntity.providerToken, AppleAuthWrapper.redirectUrl);
	}

	private void reportError(final SnsAuthWrapper.SnsAuthEntity authEntity) {
		reportLoginError(authEntity.errorCode, authEntity.errorMessage);
	}

	/**
	 * Whatever the reconnect reports, including its result code, the whole login flow simply
	 * starts again.
	 */
	private void retryLogin(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	/**
	 * Result codes: 0 is success, -1 is cancel, and any other value is an error. Each branch is
	 * posted to the handler, so the base-class call runs there and not in the wrapper's callback.
	 */
	private void handleResult(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		if (resultCode == 0) {
			LogManager.debug(TAG, "Success!");
			handler.post(() -> finishWithToken(authEntity));
		} else if (resultCode == -1) {
			handler.post(this::finishCancelled);
		} else {
			handler.post(() -> reportError(authEntity));
		}
	}


	@Override
	public void onTokenRefreshRequired() {
		AppleAuthWrapper.getInstance().startConnect(this,
				(resultCode, entity) -> retryLogin(resultCode, entity));
	}
	
	@Override
	public void onActivityReady() {
		// start login procedure
		setProgressVisible(true);
		AppleAuthWrapper.getInstance().startLoginWithActivity(this,
				(resultCode, authEntity) -> handleResult(resultCode, authEntity));
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// When the wrapper handles the result, nothing else is done. Otherwise it goes to the base
		// class.
		if (AppleAuthWrapper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public String getClientId() {
		return AppleAuthWrapper.clientId;
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.APPLE;
	}
}
