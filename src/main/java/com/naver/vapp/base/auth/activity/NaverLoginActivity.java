package com.naver.vapp.base.auth.activity;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.NaverAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * Naver sign-in screen. It does not override onActivityResult, so activity results go to the base
 * class.
 */
public class NaverLoginActivity extends AbsSnsLoginActivity {
	private static String TAG = "NaverLoginActivity";

	private void retryLogin(int resultCode, SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	/**
	 * The callback is handled directly with no handler post. 0 means success, -1 means cancel, and
	 * anything else reports the entity's error.
	 */
	private void handleResult(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity){
		if (resultCode == 0) {
			loginWithAccessToken(authEntity.providerToken);
		} else if (resultCode == -1) {
			finishCancelled();
		} else {
			reportLoginError(authEntity.errorCode, authEntity.errorMessage);
		}
	}

	@Override
	public void onTokenRefreshRequired() {
		NaverAuthWrapper.getInstance().startConnect(this,
				(resultCode, authEntity) -> retryLogin(resultCode, authEntity));
	}

	@Override
	public void onActivityReady() {
		LogManager.info(TAG, "request naverLogin");

		// start login procedure
		setProgressVisible(true);
		NaverAuthWrapper.getInstance().startLoginWithActivity(this,
				(resultCode, authEntity) -> handleResult(resultCode, authEntity));
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.NAVER;
	}

	@Override
	public String getClientId() {
		return "YOUR_NAVER_CLIENT_ID";
	}
}
