package com.naver.vapp.base.auth.snshelper.tencentqq;

import android.content.Intent;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.TencentQQAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;

/**
 * Login screen for the QQ provider; the shared flow lives in AbsSnsLoginActivity and this class
 * only supplies the provider, the client id and the QQ callbacks.
 */
public class TencentQQoAuthActivity extends AbsSnsLoginActivity {
	private static final String TAG = TencentQQoAuthActivity.class.getSimpleName();

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.QQ;
	}

	@Override
	public String getClientId() {
		return "YOUR_QQ_APP_ID";
	}

	@Override
	public void onTokenRefreshRequired() {
		// A token refresh throws away the connect result and starts the full login again through
		// restartAuth.
		TencentQQAuthWrapper.getInstance().startConnect(this, (login, sns) -> restartAuth(login, sns));
	}

	@Override
	public void onActivityReady() {
		TencentQQAuthWrapper.getInstance().startLoginWithActivity(this, new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onAuthResult(int resultCode, SnsAuthWrapper.SnsAuthEntity entity) {
				// 0 means success and -1 means cancel; any other code is reported as an error
				// using the entity's own error code and message.
				if (resultCode == 0) {
					handleAuthSuccess(TencentQQoAuthActivity.this, entity.authCode, entity.providerToken);
				} else if (resultCode == -1) {
					handleAuthCancel(TencentQQoAuthActivity.this);
				} else {
					handleAuthError(TencentQQoAuthActivity.this, entity.errorCode, entity.errorMessage);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 37 always goes to the base class and is never offered to the QQ wrapper.
		if (requestCode == 37) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		// The wrapper returns false when it did not take the result, and only then does the base
		// class see it.
		if (!TencentQQAuthWrapper.getInstance().onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Both arguments are ignored, so every restart runs the same login as a fresh start.
	 */
	private void restartAuth(int resultCode, SnsAuthWrapper.SnsAuthEntity entity) {
		onActivityReady();
	}

	public static void handleAuthSuccess(TencentQQoAuthActivity context, String code, String tokenKey) {
		context.loginWithUserId(code, tokenKey);
	}

	public static void handleAuthCancel(TencentQQoAuthActivity context) {
		context.finishCancelled();
	}

	public static void handleAuthError(TencentQQoAuthActivity context, int resultCode, String errorMessage) {
		context.reportLoginError(resultCode, errorMessage);
	}

}
