package com.naver.vapp.base.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Weibo login screen. On success the uid and token are read from the wrapper's saved token and not
 * from the callback entity.
 */
public class WeiboLoginActivity extends AbsSnsLoginActivity {
    private static final String TAG = WeiboLoginActivity.class.getSimpleName();

    @Override
    public String getClientId() {
        return "YOUR_WEIBO_APP_KEY";
    }

    @Override
    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.WEIBO;
    }

    private void onLoginSucceeded(final String userId, final String accessToken) {
        loginWithUserId(userId, accessToken);
    }

    private void onLoginCancelled() {
        finishCancelled();
    }

    private void onLoginFailed(int errorCode, String errorMessage) {
        reportLoginError(errorCode, errorMessage);
    }

    private void retryLogin(int authResult, SnsAuthWrapper.SnsAuthEntity entity) {
        onActivityReady();
    }

    @Override
    public void onTokenRefreshRequired() {
        WeiboAuthWrapper.getInstance().startConnect(this, this::retryLogin);
    }

    @Override
    public void onActivityReady() {
        setProgressVisible(true);
        WeiboAuthWrapper.getInstance().startLoginWithActivity(this, new SnsAuthWrapper.SnsAuthListener() {
            @Override
            public void onAuthResult(int authResult, SnsAuthWrapper.SnsAuthEntity entity) {
                if (authResult == 0) {
                    // This assumes the wrapper has saved the token before it reports 0; a null
                    // value here would throw.
                    Oauth2AccessToken accessToken = WeiboAuthWrapper.getInstance().getSavedToken();
                    onLoginSucceeded(accessToken.getUid(), accessToken.getAccessToken());

                } else if (authResult == -1) {
                    onLoginCancelled();

                } else {
                    // failed
                    onLoginFailed(entity.errorCode, entity.errorMessage);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogManager.debug(TAG, "onActivityResult req:" + requestCode + " res:" + resultCode);

        // SSOログイン認証処理
        WeiboAuthWrapper.getInstance().onAuthorizeResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogManager.debug(TAG, "onCreate");
    }
}
