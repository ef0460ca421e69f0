// Stand-in for the Naver sign-in SDK (com.nhn.android.naverlogin), a plain sign-in stand-in:
// there is no Naver app or sign-in page here. A sign-in succeeds only for the access token that
// the run gives in the system property "naverlogin.accessToken"; without one it is cancelled.
// The token is kept in memory only.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.naverlogin.data.OAuthErrorCode;

public class OAuthLogin {

    private static final OAuthLogin INSTANCE = new OAuthLogin();

    private String accessToken;
    private OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;
    private String lastErrorDesc;

    private OAuthLogin() {
    }

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        // There is no sign-in server to register the client with.
    }

    /** No app store link is ever opened here, so the setting changes nothing. */
    public void setMarketLinkWorking(boolean working) {
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        String token = System.getProperty("naverlogin.accessToken");
        if (TextUtils.isEmpty(token)) {
            accessToken = null;
            lastErrorCode = OAuthErrorCode.CLIENT_USER_CANCEL;
            lastErrorDesc = "user_cancel";
        } else {
            accessToken = token;
            lastErrorCode = OAuthErrorCode.NONE;
            lastErrorDesc = null;
        }
        if (handler != null) {
            handler.run(accessToken != null);
        }
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastErrorCode;
    }

    public String getLastErrorDesc(Context context) {
        return lastErrorDesc;
    }

    /** Forgets the token on this device only. */
    public void logout(Context context) {
        accessToken = null;
    }

    /** Forgets the token; there is no server to revoke it on, so this always succeeds. */
    public boolean logoutAndDeleteToken(Context context) {
        accessToken = null;
        return true;
    }
}
