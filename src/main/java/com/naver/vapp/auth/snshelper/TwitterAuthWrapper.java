/*
 * Implements Twitter login for the SnsAuthWrapper contract as a lazily created singleton over the
 * shared twitter4j client. login stores the caller's listener. It then either reports a token and
 * secret saved in preferences at once, or starts TwitterWebViewActivity with request code 35,
 * whose result must be forwarded to onActivityResult. Each notify method clears the stored
 * listener after calling it, so one login gets at most one callback. logout removes the saved
 * tokens, the client's access token and the web cookies.
 */
package com.naver.vapp.auth.snshelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.activity.TwitterWebViewActivity;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;
import com.naver.vapp.ui.web.CookieUtil;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;

public class TwitterAuthWrapper implements SnsAuthWrapper {
	private static final String TAG = "TwitterAuthWrapper";
	private static volatile TwitterAuthWrapper instance;
	/**
	 * The listener of the pending login; login sets it and the first notification clears it.
	 */
	private SnsAuthListener listener;

	private Twitter twitter;

	public static String consumerKey;
	public static String consumerSecret;

	private TwitterAuthWrapper() {
		consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
		consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

		// getSingleton returns the process-wide twitter4j instance, so the consumer key and secret
		// set here apply to that shared client.
		twitter = TwitterFactory.getSingleton();
		twitter.setOAuthConsumer(consumerKey, consumerSecret);
	}

	@Override
	public void login(Activity activity, SnsAuthListener listener) {
		this.listener = listener;
		startLogin(activity);
	}

	@Override
	public void leave(SnsAuthListener listener) {
		logout(listener);
	}

	private void notifyCancelled() {
        if (listener != null) {
            listener.onResult(-1, null);
            listener = null;
        } else {
            LogManager.error(TAG, "SnsAuthListener is null");
        }

	}

	@Override
	public void logout(final SnsAuthListener listener) {

		// Removing both preferences sends the next login through the web view, because startLogin
		// needs both values to be non-empty.
		V.Preference.TWITTER_ACCESS_TOKEN.remove(V.getContext());
		V.Preference.TWITTER_TOKEN_SECRET.remove(V.getContext());

		twitter.setOAuthAccessToken(null);
		CookieUtil.clearCookies(VApplication.getAppContext());
		if (listener != null) {
			listener.onResult(0, null);
		}
	}

	public static TwitterAuthWrapper getInstance() {
		if (instance == null) {
			synchronized (TwitterAuthWrapper.class) {
				if (instance == null) {
					instance = new TwitterAuthWrapper();
				}
			}
		}

		return instance;
	}

	private void startLogin(Activity activity) {

		String accessToken = V.Preference.TWITTER_ACCESS_TOKEN.get(activity, null);
		String tokenSecret = V.Preference.TWITTER_TOKEN_SECRET.get(activity, null);
		// Both values must be non-empty. If only one is stored, the user goes through the web
		// login again.
		if (TextUtils.isEmpty(accessToken) == false && TextUtils.isEmpty(tokenSecret) == false) {
			notifySuccess(accessToken, tokenSecret);
		} else {
			Intent intent = new Intent(activity, TwitterWebViewActivity.class);
			// This request code must match the check at the top of onActivityResult.
			activity.startActivityForResult(intent, 35);
		}
	}

	private void notifySuccess(String accessToken, String tokenSecret) {
		SnsAuthEntity authEntity = new SnsAuthEntity();
		authEntity.accessToken = accessToken;
		authEntity.tokenSecret = tokenSecret;
		if (listener != null) {
			listener.onResult(0, authEntity);
			listener = null;
		} else {
			LogManager.error(TAG, "SnsAuthListener is null");
		}
	}

	private void notifyError(int errorCode, String errorMsg) {
		SnsAuthEntity authEntity = new SnsAuthEntity();
		authEntity.errorCode = errorCode;
		authEntity.errorMessage = errorMsg;
		if (listener != null) {
			listener.onResult(1, authEntity);
			listener = null;
		} else {
			LogManager.error(TAG, "SnsAuthListener is null");
		}
	}

	/**
	 * Returns false only for other request codes, so the caller can offer the result to other
	 * handlers; true means the result was consumed.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 35) {
			return false;
		}
		if (resultCode != Activity.RESULT_OK) {
			// A cancel with no data reports -1. With data, a non-zero EXTRA_ERROR_CODE reports an
			// error, while error code 0 sends no callback and leaves the listener set. Non-OK
			// codes other than RESULT_CANCELED are consumed silently.
			if (resultCode == 0) {  // RESULT_CANCELED;
				if (data == null) {
					notifyCancelled();
				} else {
					int errorCode = data.getIntExtra("EXTRA_ERROR_CODE", 0);
					String errorMsg = data.getStringExtra("EXTRA_ERROR_MESSAGE");
					if (errorCode != 0) {
						notifyError(errorCode, errorMsg);
					}
				}
			}
			return true;
		}
		// On RESULT_OK both extras are passed on as they are, so a missing extra arrives as null
		// in the success entity.
		if (data != null) {
			String accessToken = data.getStringExtra("EXTRA_OAUTH_TOKEN");
			String secretToken = data.getStringExtra("EXTRA_OAUTH_TOKEN_SECRET");
			LogManager.debug(TAG, "Success!");
			notifySuccess(accessToken, secretToken);
		} else {
			notifyError(4099, "TwitterAuthWrapper handleOnActivityResult - intent is null");
		}
		return true;
	}
}
