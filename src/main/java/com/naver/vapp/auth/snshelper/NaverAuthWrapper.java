package com.naver.vapp.auth.snshelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.data.OAuthErrorCode;

public class NaverAuthWrapper implements SnsAuthWrapper {
    private static final String TAG = "NaverAuthWrapper";
    public static final String CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";
    private static final String CLIENT_NAME = "GlobalV";
    private static volatile NaverAuthWrapper instance;

    private OAuthLogin oauthLogin;

    private NaverAuthWrapper() {
        oauthLogin = OAuthLogin.getInstance();
        oauthLogin.init(VApplication.getContext()
                , CLIENT_ID
                , CLIENT_SECRET
                , CLIENT_NAME
        );
        // Stops the SDK from opening the app store link.
        oauthLogin.setMarketLinkWorking(false);
    }

    @Override
    public void leave(SnsAuthListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread; the listener is called back on the main thread once
                // the token is deleted.
                oauthLogin.logoutAndDeleteToken(VApplication.getContext()); // delete token.

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(0, null);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void login(Activity activity, SnsAuthListener listener) {
        oauthLogin.startOauthLoginActivity(activity, new OAuthLoginHandler() {
            @Override
            public void run(boolean success) {
                // The SDK callback may arrive off the UI thread, so the result is moved onto the
                // activity's UI thread.
                activity.runOnUiThread(
                        () -> notifyLoginResult(success, activity, listener)
                );
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void logout(SnsAuthListener listener) {
        oauthLogin.logout(VApplication.getContext()); // logout action only.
        if(listener != null) {
            listener.onResult(0, null);
        }
    }

    public static NaverAuthWrapper getInstance() {
        if (instance == null) {
            synchronized(NaverAuthWrapper.class) {
                if(instance == null) {
                    instance = new NaverAuthWrapper();
                }
            }
        }
        return instance;
    }

    private void notifyLoginResult(boolean oauthSuccess, Activity activity, SnsAuthListener listener) {
        if(oauthSuccess) {
            SnsAuthEntity entity = new SnsAuthEntity();
            entity.accessToken = oauthLogin.getAccessToken(activity);
            listener.onResult(0, entity);
        }else {
            OAuthErrorCode errorCode = oauthLogin.getLastErrorCode(activity);
            String errorDesc = oauthLogin.getLastErrorDesc(activity);
            LogManager.debug(TAG, "errorCode:" + errorCode
                + ", errorDesc:" + errorDesc);

            // Both a user cancel and access denied are reported as cancel (-1); every other error
            // is reported with its enum ordinal as the code.
            if(!OAuthErrorCode.CLIENT_USER_CANCEL.equals(errorCode)
                && !OAuthErrorCode.SERVER_ERROR_ACCESS_DENIED.equals(errorCode)) {
                SnsAuthEntity entity = new SnsAuthEntity();
                entity.errorCode = errorCode.ordinal();
                entity.errorMessage = errorDesc;
                listener.onResult(1, entity);
            }else {
                listener.onResult(-1, null);
            }
        }
    }
}
