package com.naver.vapp.base.auth.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.GoogleAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * Google sign-in screen. Google Play services must be available before the login starts.
 */
public class GoogleLoginActivity extends AbsSnsLoginActivity {
	private static String TAG = "GoogleLoginActivity";

	private void retryLogin(int resultCode, final SnsAuthWrapper.SnsAuthEntity authEntity) {
		onActivityReady();
	}

	/**
	 * Whether the error dialog is dismissed or its listener fires, the screen ends as cancelled
	 * instead of retrying.
	 */
	private void onErrorDialogOk(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		finishCancelled();
	}

	private void onErrorDialogDismissed(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		finishCancelled();
	}

	/**
	 * Unlike some providers, every branch runs directly in the wrapper's callback with no handler
	 * post. 0 means success, -1 means cancel, anything else is an error.
	 */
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
		GoogleAuthWrapper.getInstance().startConnect(this,
				(resultCode, authEntity) -> retryLogin(resultCode, authEntity));
	}
	
	@Override
	public void onActivityReady() {
		LogManager.info(TAG, "request Google Login");
		
		// check google play services availability
		int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		// Without Play services the login never starts. A fixable error gets the dialog that can
		// fix it. Anything else, or a null dialog, falls back to the error dialog fragment, and
		// the screen then finishes.
		if (errorCode != ConnectionResult.SUCCESS) {
			if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
				// The dialog uses request code 10001, the same code onActivityResult sends to the
				// sign-in handler.
				Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 10001, (val) -> {
					onErrorDialogOk(val);
				});
				if (errorDialog != null) {
					errorDialog.show();
					return;
				}
			}
			GoogleApiAvailability.getInstance().showErrorDialogFragment(this, errorCode, 10001, (dialogInterface) -> {
				onErrorDialogDismissed(dialogInterface);
			});
			return;
		}
		GoogleAuthWrapper.getInstance().startLoginWithActivity(this,
				(resultCode, authEntity) -> handleResult(resultCode, authEntity));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10001 goes to the sign-in result handler, whatever result code it carries.
		if (requestCode == 10001) {
			GoogleAuthWrapper.getInstance().handleSignInResult(this, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public String getClientId() {
		return GoogleAuthWrapper.getServerClientId();
	}

	@Override
	public NeoIdIdProvier getIdProvider() {
		return NeoIdIdProvier.GOOGLE;
	}

}
