/*
 * Signs in with Twitter and reports to an SnsAuthListener with result codes 0 for success, 1 for
 * an error and -1 for a cancel. startLoginWithActivity stores the listener, then either reports
 * saved credentials at once or starts the web-view flow. The host activity must forward its
 * results to onActivityResult, which turns them into one of those codes. notifyResult hands the
 * stored listener a single result and clears it, so a later result without a new login is only
 * logged.
 */
package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.auth.activity.TwitterWebViewActivity;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.web.CookieUtil;

/**
 * Twitter sign-in: a saved token and secret are reused, otherwise TwitterWebViewActivity runs the
 * OAuth flow for request code 35. On success the entity carries the token as providerToken and the
 * secret as authType. startLogin and startConnect both log out and report 0 with no entity.
 */
public class TwitterAuthWrapper implements SnsAuthWrapper {
    private static final String TAG = "TwitterAuthWrapper";
    public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    private static final int REQUEST_CODE = 35;
    private static volatile TwitterAuthWrapper instance;

    /**
     * The listener of the login in progress. A second startLoginWithActivity replaces it, and the
     * first listener never hears back.
     */
    private SnsAuthListener listener;

    private TwitterAuthWrapper() {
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

    @Override
    public void startLogin(Context context, SnsAuthListener listener) {
        logout(listener);
    }

    @Override
    public void startConnect(Context context, SnsAuthListener listener) {
        logout(listener);
    }

    /**
     * Removes both saved values and the web cookies, so the next startLoginWithActivity finds no
     * credentials and opens the web flow again.
     */
    private void logout(SnsAuthListener listener) {
        V.Preference.TWITTER_ACCESS_TOKEN.remove(V.getContext());
        V.Preference.TWITTER_TOKEN_SECRET.remove(V.getContext());
        CookieUtil.clearCookies(VApplication.getAppContext());
        if (listener != null) {
            listener.onAuthResult(0, null);
        }
    }

    @Override
    public void startLoginWithActivity(Activity activity, SnsAuthListener listener) {
        this.listener = listener;
        String accessToken = V.Preference.TWITTER_ACCESS_TOKEN.get(activity, null);
        String tokenSecret = V.Preference.TWITTER_TOKEN_SECRET.get(activity, null);
        // Both values must be non-empty; if either is missing, the web flow runs instead.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenSecret)) {
            notifySuccess(accessToken, tokenSecret);
        } else {
            activity.startActivityForResult(new Intent(activity, TwitterWebViewActivity.class), REQUEST_CODE);
        }
    }

    /**
     * Returns false for other request codes so the caller passes them on.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // A cancel with no data is a user back-out (-1). With data, a non-zero error code becomes
        // result 1, while a zero code reports nothing and leaves the listener set. Other non-OK
        // codes also report nothing, but the request is still claimed.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data == null) {
                    notifyResult(-1, null);
                } else {
                    int errorCode = data.getIntExtra(TwitterWebViewActivity.EXTRA_ERROR_CODE, 0);
                    String errorMsg = data.getStringExtra(TwitterWebViewActivity.EXTRA_ERROR_MESSAGE);
                    if (errorCode != 0) {
                        notifyError(errorCode, errorMsg);
                    }
                }
            }
            return true;
        }
        // An OK result without an intent has no token to pass, so it is reported as result 1 with
        // a fixed code and message.
        if (data != null) {
            notifySuccess(data.getStringExtra(TwitterWebViewActivity.EXTRA_OAUTH_TOKEN),
                    data.getStringExtra(TwitterWebViewActivity.EXTRA_OAUTH_TOKEN_SECRET));
        } else {
            notifyError(4099, "TwitterAuthWrapper onActivityResult - intent is null");
        }
        return true;
    }

    private void notifySuccess(String accessToken, String tokenSecret) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.providerToken = accessToken;
        // The secret travels in authType, the field the callers of this wrapper read it from.
        entity.authType = tokenSecret;
        notifyResult(0, entity);
    }

    private void notifyError(int errorCode, String errorMessage) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.errorCode = errorCode;
        entity.errorMessage = errorMessage;
        notifyResult(1, entity);
    }

    /**
     * The field is cleared before the call, so a listener that starts a new login inside its
     * callback keeps the new listener it just set.
     */
    private void notifyResult(int result, SnsAuthEntity entity) {
        if (listener != null) {
            SnsAuthListener l = listener;
            listener = null;
            l.onAuthResult(result, entity);
        } else {
            LogManager.error(TAG, "SnsAuthListener is null");
        }
    }
}
