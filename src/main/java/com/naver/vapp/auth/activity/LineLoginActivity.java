package com.naver.vapp.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.LineAuthWrapper;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;

public class LineLoginActivity extends AbsSnsLoginActivity {
	private static final String LOG_TAG = "LineLoginActivity";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 54 is routed straight to the wrapper without passing the result code; every
		// other code goes to the base activity.
		if (requestCode == 54) {
			LineAuthWrapper.getInstance().handleLoginResult(data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the wrapper is ready before the base class initializes.
		LineAuthWrapper.getInstance(); // make sure the wrapper is set up before the activity is created
		super.onCreate(savedInstanceState);
	}

	@Override
	public String onLogout() {
		return "YOUR_LINE_CHANNEL_ID";
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.LINE;
	}

	@Override
	protected void onLoginRetry() {
		// Logout result is ignored; the retry always restarts the login.
		LineAuthWrapper.getInstance().logout(new SnsAuthWrapper.SnsAuthListener() {
			@Override
			public void onResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {
				onLoginStart();
			}
		});
	}

	@Override
	protected void onLoginStart() {
		setLoadingVisible(true);
		LineAuthWrapper.getInstance().login(
			this,
			new SnsAuthWrapper.SnsAuthListener() {
				@Override
				public void onResult(final int result, final SnsAuthWrapper.SnsAuthEntity authEntity) {
					// The callback may arrive off the UI thread, so result handling is moved onto
					// it before updating the activity.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							handleAuthResult(result, authEntity);
						}
					});
				}
			});
	}

	/**
	 * 0 means success, -1 means a user cancel, and anything else is a failure reported through the
	 * entity's error fields.
	 */
	private void handleAuthResult(int result, SnsAuthWrapper.SnsAuthEntity authEntity) {
		if (result == 0) {
			loginWithSecret(authEntity.accessToken);
		} else if (result == -1) {
			finishWithCancel();
		} else {
			handleLoginFailure(authEntity.errorCode, authEntity.errorMessage);
		}
	}
}
