package com.naver.vapp.auth.activity;

import android.content.Intent;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.AppleAuthWrapper;
import com.naver.vapp.utils.LogManager;

public class AppleLoginActivity extends AbsSnsLoginActivity {
	private static final String LOG_TAG = AppleLoginActivity.class.getSimpleName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The wrapper gets first claim on every result; only codes it reports as unhandled reach
		// the base activity.
		if (!AppleAuthWrapper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public String onLogout() {
		return AppleAuthWrapper.CLIENT_ID;
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.APPLE;
	}

	@Override
	protected void onLoginRetry() {
		// Logging out first clears the previous Apple session, so the retry starts a fresh login
		// rather than reusing it.
		AppleAuthWrapper.getInstance().logout((result, authEntity) -> this.onLoginStart());
	}

	@Override
	protected void onLoginStart() {
		setLoadingVisible(true);

		// Result 0 is success, -1 is a user cancel, and any other value is a failure described by
		// the entity.
		AppleAuthWrapper.getInstance().login(this, (result, entity) -> {
			if (result == 0) {
				LogManager.debug(LOG_TAG, "Success!");
				// The callback may arrive off the main thread, so each outcome is posted to the
				// handler before touching the activity.
				handler.post(() -> {
					loginWithCode(entity.accessToken, AppleAuthWrapper.REDIRECT_URI);
				});
			} else if (result == -1) {
				handler.post(this::finishWithCancel);
			} else {
				handler.post(() -> handleLoginFailure(entity.errorCode, entity.errorMessage));
			}
		});
	}
}
