package com.naver.vapp.auth.snshelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.vapp.utils.LogManager;

import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * Apple sign-in runs as a web flow in a modal WebView, with request code 55, instead of through an
 * SDK.
 */
public class AppleAuthWrapper implements SnsAuthWrapper {

    private static final String TAG = "AppleAuthWrapper";
    public static String CLIENT_ID = "YOUR_APPLE_CLIENT_ID";
    public static String REDIRECT_URI = "http://www.app.example/auth/callback";
    private static volatile AppleAuthWrapper instance = null;
    private SnsAuthListener listener;

    private AppleAuthWrapper() {

    }

    private String getAuthorizeUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
            .authority("appleid.apple.com")
            .appendPath("auth")
            .appendPath("authorize")
            .appendQueryParameter("client_id", CLIENT_ID)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", REDIRECT_URI);
        return builder.build().toString();
    }

    private void notifyCancel() {
        if(listener != null) {
            listener.onResult(-1, null);
            listener = null;
        }else {
            LogManager.error(TAG, "SnsAuthListener is null");
        }
    }

    public static AppleAuthWrapper getInstance() {
        if (instance == null) {
            synchronized(AppleAuthWrapper.class) {
                if(instance == null) {
                    instance = new AppleAuthWrapper();
                }
            }
        }
        return instance;
    }

    @Override
    public void login(Activity context, SnsAuthListener listener) {
        // Only one pending login is held; a second login call replaces the earlier listener, which
        // then never hears back.
        AppleAuthWrapper.this.listener = listener;
        Bundle args = WebViewFragment.createCallbackArgs(getAuthorizeUrl(), REDIRECT_URI);
        Screen.WebView.openModalWithRequestAndBundle(context, 55, args);
    }

    @Override
    public void logout(SnsAuthListener listener) {
        if(listener != null) {
            listener.onResult(0, null);
        }
    }

    @Override
    public void leave(SnsAuthListener listener) {
        logout(listener);
    }

    private void notifySuccess(String token) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.accessToken = token;

        if(listener != null) {
            listener.onResult(0, entity);
            listener = null;
        }else {
            LogManager.error(TAG, "SnsAuthListener is null");
        }
    }

    private void notifyFailure(int code, String message) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.errorCode = code;
        entity.errorMessage = message;
        if(listener != null) {
            listener.onResult(1, entity);
            listener = null;
        }else {
            LogManager.error(TAG, "SnsAuthListener is null");
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left to other handlers, so false means "not ours".
        if(requestCode != 55) {
            return false;
        }

        switch(resultCode) {
            case Activity.RESULT_CANCELED:
                notifyCancel();
                break;
            case Activity.RESULT_OK:
                // On RESULT_OK the WebView is expected to hand back the redirect URL under
                // "EXTRA_URL"; data must not be null here.
                String responseUrl = data.getStringExtra("EXTRA_URL");
                String codeParam = "";

                if(TextUtils.isEmpty(responseUrl)) {
                    notifyFailure(4098, "responseUrl is empty");
                }else {
                    Uri uri = Uri.parse(responseUrl);
                    // A non-empty "code" query parameter counts as success; the code itself, not a
                    // token, is passed on as accessToken.
                    codeParam = uri.getQueryParameter("code");

                    if(!TextUtils.isEmpty(codeParam)) {
                        notifySuccess(codeParam);
                    }else {
                        String errorParam = uri.getQueryParameter("error");
                        if(!TextUtils.isEmpty(errorParam)) {
                            // An "error" containing "user_cancelled" is reported as a cancel (-1),
                            // not as failure 4100.
                            if(errorParam.contains("user_cancelled")) {
                                notifyCancel();
                            }else {
                                notifyFailure(4100, errorParam);
                            }
                        }else {
                            notifyFailure(4099, "codeParam is empty" + " - url:" + responseUrl);
                        }
                    }
                }
                break;
            default:
                // Any result code other than OK or CANCELED is a failure with code 4101.
                notifyFailure(4101, "handleOnActivityResultError");
                break;
        }
        return true;
    }
}
