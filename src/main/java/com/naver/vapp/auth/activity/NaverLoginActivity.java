package com.naver.vapp.auth.activity;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.NaverAuthWrapper;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.utils.LogManager;

public class NaverLoginActivity extends AbsSnsLoginActivity {
	private static String LOG_TAG = "NaverLoginActivity";

	/**
	 * 0 is success, -1 is cancel, and any other value is a failure; callers do not switch threads
	 * before calling this.
	 */
	private void handleAuthResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {

		if (result == 0) {

			final String accessToken = authEntity.accessToken;
			loginWithSecret(accessToken);
		} else if (result == -1) {
			// user cancel
			finishWithCancel();
		} else {
			// login fail.
			handleLoginFailure(authEntity.errorCode, authEntity.errorMessage);
		}
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.NAVER;
	}

	@Override
	protected void onLoginRetry() {
		// The retry always restarts the login after logout, whether or not the logout succeeded.
		NaverAuthWrapper.getInstance().logout(new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {
				onLoginStart();
			}
		});
	}

	@Override
	protected void onLoginStart() {
		LogManager.info(LOG_TAG, "request naverLogin");
		setLoadingVisible(true);

		// The callback goes straight to handleAuthResult, with no handler post, so it runs on
		// whatever thread the wrapper calls back on.
		NaverAuthWrapper.getInstance().login(
			this, (result, authEntity) ->
				NaverLoginActivity.this.handleAuthResult(result, authEntity)
		);
	}

	@Override
	public String onLogout() {
		// Returned from onLogout as this provider's identifier; other providers return their
		// client ID or key here.
		return "YOUR_NAVER_CLIENT_ID";
	}
}
