// Stand-in for the Weibo SDK (com.sina.weibo.sdk.openapi), a plain sign-in stand-in: there is
// no Weibo app or sign-in page here. A sign-in completes only for the account that the run
// gives in the system properties "weibo.accessToken" and "weibo.uid" (the token is given one
// day of validity); without them it is cancelled. No sign-in screen is opened, so no activity
// result is handled.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public final class WBAPIFactory {

    private static final long TOKEN_LIFETIME_MILLIS = 24L * 60 * 60 * 1000;

    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context appContext, AuthInfo info) {
                // There is no Weibo server to register the app with.
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void authorize(WbAuthListener listener) {
                String token = System.getProperty("weibo.accessToken");
                String uid = System.getProperty("weibo.uid");
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
                    listener.onCancel();
                    return;
                }
                Oauth2AccessToken accessToken = new Oauth2AccessToken();
                accessToken.setUid(uid);
                accessToken.setAccessToken(token);
                accessToken.setExpiresTime(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
                listener.onComplete(accessToken);
            }

            @Override
            public void authorizeCallback(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
