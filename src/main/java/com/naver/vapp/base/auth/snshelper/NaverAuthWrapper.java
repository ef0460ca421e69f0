package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.data.OAuthErrorCode;

/**
 * Naver sign-in through the Naver login SDK. Like the other wrappers of this package, startLogin
 * leaves (deletes the token) and startConnect only logs out; both report 0 with no entity.
 */
public class NaverAuthWrapper implements SnsAuthWrapper {
    public static final String CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";
    private static final String CLIENT_NAME = "GlobalV";
    private static volatile NaverAuthWrapper instance;

    private final OAuthLogin oauthLogin;

    private NaverAuthWrapper() {
        oauthLogin = OAuthLogin.getInstance();
        oauthLogin.init(VApplication.getContext(), CLIENT_ID, CLIENT_SECRET, CLIENT_NAME);
        // Stops the SDK from opening the app store link.
        oauthLogin.setMarketLinkWorking(false);
    }

    public static NaverAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (NaverAuthWrapper.class) {
                if (instance == null) {
                    instance = new NaverAuthWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the token on a background thread, then reports 0 on the main thread.
     */
    @Override
    public void startLogin(Context context, SnsAuthListener listener) {
        new Thread(() -> {
            oauthLogin.logoutAndDeleteToken(VApplication.getContext());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAuthResult(0, null);
                }
            });
        }).start();
    }

    @Override
    public void startConnect(Context context, SnsAuthListener listener) {
        oauthLogin.logout(VApplication.getContext());
        if (listener != null) {
            listener.onAuthResult(0, null);
        }
    }

    @Override
    public void startLoginWithActivity(Activity activity, SnsAuthListener listener) {
        oauthLogin.startOauthLoginActivity(activity, new OAuthLoginHandler() {
            @Override
            public void run(boolean success) {
                // The SDK callback may arrive off the UI thread.
                activity.runOnUiThread(() -> notifyLoginResult(success, activity, listener));
            }
        });
    }

    /**
     * 0 with the access token as providerToken on success; a user cancel or access denied is -1;
     * any other error is 1 with the error's ordinal and description.
     */
    private void notifyLoginResult(boolean success, Activity activity, SnsAuthListener listener) {
        if (listener == null) {
            return;
        }
        if (success) {
            SnsAuthEntity entity = new SnsAuthEntity();
            entity.providerToken = oauthLogin.getAccessToken(activity);
            listener.onAuthResult(0, entity);
            return;
        }
        OAuthErrorCode errorCode = oauthLogin.getLastErrorCode(activity);
        if (OAuthErrorCode.CLIENT_USER_CANCEL.equals(errorCode)
                || OAuthErrorCode.SERVER_ERROR_ACCESS_DENIED.equals(errorCode)) {
            listener.onAuthResult(-1, null);
        } else {
            SnsAuthEntity entity = new SnsAuthEntity();
            entity.errorCode = errorCode == null ? -1 : errorCode.ordinal();
            entity.errorMessage = oauthLogin.getLastErrorDesc(activity);
            listener.onAuthResult(1, entity);
        }
    }
}
