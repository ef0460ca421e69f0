package com.naver.vapp.auth.snshelper;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.VApplication;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * The Weibo login in this package's SnsAuthWrapper form (used by SnsAuthFactory and
 * WeiboLoginActivity). The SDK work is done by com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper;
 * its results (0 success, 1 error, -1 cancel) are passed on with the uid as userId.
 */
public class WeiboAuthWrapper implements SnsAuthWrapper {
    private static volatile WeiboAuthWrapper instance;

    private final com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper sdk =
            com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper.getInstance();

    public static WeiboAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (WeiboAuthWrapper.class) {
                if (instance == null) {
                    instance = new WeiboAuthWrapper();
                }
            }
        }
        return instance;
    }

    private WeiboAuthWrapper() {
    }

    @Override
    public void login(Activity activity, final SnsAuthListener listener) {
        sdk.startLoginWithActivity(activity, (result, entity) -> {
            if (listener == null) {
                return;
            }
            SnsAuthEntity snsEntity = null;
            if (entity != null) {
                snsEntity = new SnsAuthEntity();
                snsEntity.userId = entity.authCode;
                snsEntity.accessToken = entity.providerToken;
                snsEntity.errorCode = entity.errorCode;
                snsEntity.errorMessage = entity.errorMessage;
            }
            listener.onResult(result, snsEntity);
        });
    }

    /** Clears the saved token and reports 0. */
    @Override
    public void logout(final SnsAuthListener listener) {
        sdk.startConnect(VApplication.getAppContext(), (result, entity) -> {
            if (listener != null) {
                listener.onResult(result, null);
            }
        });
    }

    @Override
    public void leave(SnsAuthListener listener) {
        logout(listener);
    }

    /** The token saved by the last successful login, or null. */
    public Oauth2AccessToken getAccessToken() {
        return sdk.getSavedToken();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.onAuthorizeResult(requestCode, resultCode, data);
    }
}
