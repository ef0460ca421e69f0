package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.base.auth.activity.LoginOnlyWebViewActivity;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * Wraps Apple sign-in in a web view. Results reach the listener as 0 for success, 1 for error and
 * -1 for cancel.
 */
public class AppleAuthWrapper implements SnsAuthWrapper {

    private static final String logTag = "AppleAuthWrapper";
    private static volatile AppleAuthWrapper instance;
    private SnsAuthListener authListener;

    public static String clientId = "YOUR_APPLE_SERVICE_ID";
    public static String redirectUrl = "https://www.video-service.example/auth/callback";

    private AppleAuthWrapper() {
    }

    private String buildAuthorizeUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder
            .scheme("https")
            .authority("appleid.apple.com")
            .appendPath("auth")
            .appendPath("authorize")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", redirectUrl);
        // Uri.Builder encodes each query value, so clientId and redirectUrl can hold reserved
        // characters.
        return builder.build().toString();
    }

    public static AppleAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (AppleAuthWrapper.class) {
                if (instance == null) {
                    instance = new AppleAuthWrapper();
                }
            }
        }
        return instance;
    }

    @Override
    public void startLogin(Context context, SnsAuthListener listener) {
        startConnect(context, listener);
    }

    @Override
    public void startConnect(Context context, SnsAuthListener listener) {
        if (listener != null) {
            // There is no Apple session to end here, so connect reports success at once with no
            // entity.
            listener.onAuthResult(0, null);
        }
    }

    @Override
    public void startLoginWithActivity(Activity activity, SnsAuthListener listener) {
        // The listener is kept until handleActivityResult runs. Each notify method clears it, so
        // one login gets at most one result.
        authListener = listener;

        Intent intent = new Intent(activity, LoginOnlyWebViewActivity.class);
        intent.putExtra("loginOnlyWebViewActivity.URL", buildAuthorizeUrl());
        intent.putExtra("loginOnlyWebViewActivity.CALLBACK_URL", redirectUrl);
        // Request code 55 must match the check at the top of handleActivityResult.
        activity.startActivityForResult(intent, 55);
    }

    private void notifyError(int errorCode, String msg) {
        SnsAuthEntity authEntity = new SnsAuthEntity();
        authEntity.errorCode = errorCode;
        authEntity.errorMessage = msg;

        if (authListener != null) {
            authListener.onAuthResult(1, authEntity);
            authListener = null;
        } else {
            LogManager.debug(logTag, "SnsAuthListener is null");
        }
    }

    private void notifySuccess(String code) {
        SnsAuthEntity authEntity = new SnsAuthEntity();
        authEntity.providerToken = code;

        if (authListener != null) {
            authListener.onAuthResult(0, authEntity);
            authListener = null;
        } else {
            LogManager.debug(logTag, "SnsAuthListener is null");
        }
    }

    private void notifyCancelled() {
        if (authListener != null) {
            authListener.onAuthResult(-1, null);
            authListener = null;
        } else {
            LogManager.debug(logTag, "SnsAuthListener is null");
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets other handlers claim results that are not from this login.
        if (requestCode != 55) {
            return false;
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                // This assumes data is non-null whenever the web view returns RESULT_OK.
                String responseUrl = data.getStringExtra("loginOnlyWebViewActivity.RESULT_URL");
                if (TextUtils.isEmpty(responseUrl)) {
                    notifyError(4098, "responseUrl is empty");
                    break;
                }
                Uri responseUri = Uri.parse(responseUrl);
                // The code is checked before error, so a URL that carries both counts as success.
                String codeParam = responseUri.getQueryParameter("code");
                if (!TextUtils.isEmpty(codeParam)) {
                    notifySuccess(codeParam);
                    break;
                }
                String error = responseUri.getQueryParameter("error");
                if (!TextUtils.isEmpty(error)) {
                    // This is a substring match. Any error value that contains user_cancelled is
                    // reported as a cancel, not as error 4100.
                    if (error.contains("user_cancelled")) {
                        notifyCancelled();
                        break;
                    }
                    notifyError(4100, error);
                    break;
                }
                // When the URL has neither code nor error, the whole URL goes into the message.
                notifyError(4099, "codeParam is empty - url:" + responseUrl);
                break;
            case Activity.RESULT_CANCELED:
                notifyCancelled();
                break;
            default:
                notifyError(4101, "handleOnActivityResultError");
                break;
        }
        // This returns true for every request-code-55 result, even when no listener was waiting.
        return true;
    }
}
