// Stand-in for the QQ sign-in SDK (com.tencent.tauth), a plain sign-in stand-in: there is no
// QQ app here. A sign-in completes only for the account that the run gives in the system
// properties "tencent.accessToken" and "tencent.openId"; without them it is cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expiresIn;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Sign-in results come back through login's listener, so no activity result is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean checkSessionValid(String appId) {
        return this.appId.equals(appId) && !TextUtils.isEmpty(accessToken);
    }

    public JSONObject loadSession(String appId) {
        if (!checkSessionValid(appId)) {
            return null;
        }
        return session(accessToken, openId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String token = System.getProperty("tencent.accessToken");
        String id = System.getProperty("tencent.openId");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(id)) {
            listener.onCancel();
            return;
        }
        JSONObject response = session(token, id);
        if (response == null) {
            listener.onError(new UiError(-1, "Session could not be written", null));
        } else {
            listener.onComplete(response);
        }
    }

    public void initSessionCache(JSONObject session) {
        accessToken = session.optString("access_token", null);
        openId = session.optString("openid", null);
        expiresIn = session.optLong("expires_in", 0);
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The session's "expires_in" value (0 when the session gave none). */
    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresIn = 0;
    }

    private static JSONObject session(String token, String id) {
        try {
            return new JSONObject().put("access_token", token).put("openid", id);
        } catch (JSONException e) {
            return null;
        }
    }
}
