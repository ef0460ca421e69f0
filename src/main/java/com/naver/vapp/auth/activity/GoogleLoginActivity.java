package com.naver.vapp.auth.activity;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.GoogleAuthWrapper;
import com.naver.vapp.utils.LogManager;

public class GoogleLoginActivity extends AbsSnsLoginActivity {
	private static String LOG_TAG = "GoogleLoginActivity";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10001 is shared by the sign-in result and the Play services resolution
		// dialogs below, so both reach the wrapper.
		switch (requestCode) {
			case 10001:
				GoogleAuthWrapper.getInstance().handleSignInResult(resultCode, data);
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public String onLogout() {
		return GoogleAuthWrapper.getServerClientId();
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.GOOGLE;
	}

	@Override
	protected void onLoginRetry() {
		// Retry always restarts login, whatever the logout result.
		GoogleAuthWrapper.getInstance().logout((authResult, authEntity) -> onLoginStart());
	}

	@Override
	protected void onLoginStart() {
		LogManager.info(LOG_TAG, "request Google Login");

		// Login needs usable Play services; any status other than SUCCESS means showing an error
		// dialog instead of logging in.
		int checkGooglePlayService = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		if (checkGooglePlayService != ConnectionResult.SUCCESS) {
			// google play services is missing or update is required
			// return code could be
			// SUCCESS,
			// SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
			// SERVICE_DISABLED, SERVICE_INVALID.

			if (GoogleApiAvailability.getInstance().isUserResolvableError(checkGooglePlayService)) {
				// The cancel listener finishes the activity, so dismissing the dialog ends the
				// login attempt as a cancel.
				Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
					this, checkGooglePlayService,
					10001, dialog -> {
						dialog.dismiss();
						finishWithCancel();

					}
				);
				// getErrorDialog may return null; in that case the flow falls through to the
				// fragment dialog below.
				if (errorDialog != null) {
					errorDialog.show();
					return;
				}
			}
			// No resolution dialog available, fall back to the error dialog fragment.
			GoogleApiAvailability.getInstance().showErrorDialogFragment(
				this, checkGooglePlayService,
				10001, dialog -> {
					dialog.dismiss();
					finishWithCancel();
				}
			);
		} else {
			// Unlike the other providers, no loading indicator is shown here, and callbacks are
			// handled on the calling thread.
			GoogleAuthWrapper.getInstance().login(
				this,
				(authResult, authEntity) -> {
					if (authResult == 0) {
						// login success.
						loginWithSecret(authEntity.accessToken);
					} else if (authResult == -1) {
						// user cancel
						finishWithCancel();

					} else {
						// login fail.
						handleLoginFailure(authEntity.errorCode, authEntity.errorMessage);
					}
				});
		}
	}
}
