package com.naver.vapp.base.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.LineAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;

/**
 * LINE sign-in screen. Login results are moved to the UI thread with runOnUiThread.
 */
public class LineLoginActivity extends AbsSnsLoginActivity {
	private static final String TAG = "LineLoginActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The wrapper singleton is made before super.onCreate runs.
		LineAuthWrapper.getInstance();
		super.onCreate(savedInstanceState);

	}

	private void postResultToUi(final int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		handleResult(resultCode, authEntity);
	}

	private void retryLogin(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	/**
	 * The LINE callback may arrive off the main thread, so the result is moved to the UI thread
	 * before the base-class calls.
	 */
	private void onUiThreadResult(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		runOnUiThread(() -> postResultToUi(resultCode, authEntity));
	}

	private void handleResult(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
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

		LineAuthWrapper.getInstance().startConnect(this,
				(resultCode, authEntity) -> retryLogin(resultCode, authEntity));
	}

	@Override
	public void onActivityReady() {
		// start login procedure
		setProgressVisible(true);
		LineAuthWrapper.getInstance().startLoginWithActivity(this,
				(resultCode, authEntity) -> onUiThreadResult(resultCode, authEntity));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 54 is LINE's login result and goes only to the wrapper. The result code is
		// ignored there.
		if (requestCode == 54) {
			LineAuthWrapper.getInstance().handleLoginResult(data);
		} else {
			// proceed default onActivityResult
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.LINE;
	}

	@Override
	public String getClientId() {
		return "YOUR_LINE_CHANNEL_ID";
	}


}
