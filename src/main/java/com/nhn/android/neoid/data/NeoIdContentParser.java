package com.nhn.android.neoid.data;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.connection.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns the JSON body of a NeoId api response into a NeoIdApiResponse: every top-level value goes
 * into the response map as a string, "error_code"/"error_desc" give the error, and a successful
 * login stores the returned token (and guest id/number) while a successful revoke clears them.
 * An app may set its own subclass with NeoIdSdkManager.setContentParser.
 */
public class NeoIdContentParser {
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_DESC = "error_desc";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_GUEST_ID = "guestId";
    public static final String KEY_ID_NO = "idNo";

    public NeoIdApiResponse parseContent(NeoIdApiType apiType, ResponseData responseData) throws JSONException {
        JSONObject json = new JSONObject(responseData.mContent);

        Map<String, Object> response = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            response.put(key, json.isNull(key) ? null : json.get(key).toString());
        }

        String serverErrorCode = json.optString(KEY_ERROR_CODE, "");
        NeoIdErrorCode errorCode;
        if (NeoIdDefine.mErrorCodeMapper != null && !TextUtils.isEmpty(serverErrorCode)) {
            errorCode = NeoIdDefine.mErrorCodeMapper.getErrorCode(serverErrorCode);
        } else {
            errorCode = NeoIdErrorCode.fromCode(serverErrorCode);
        }
        String errorDesc = json.optString(KEY_ERROR_DESC, errorCode.getDesc());

        if (errorCode == NeoIdErrorCode.NONE) {
            storeToken(apiType, json);
        }
        return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, errorCode, errorDesc, response);
    }

    private void storeToken(NeoIdApiType apiType, JSONObject json) {
        Context context = NeoIdSdkManager.getContext();
        if (context == null) {
            return;
        }
        NeoIdPreferenceManager preferenceManager = new NeoIdPreferenceManager(context);
        if (NeoIdApiType.REVOKE_TOKEN.equals(apiType)) {
            NeoIdSdkManager.deleteToken();
            return;
        }
        String token = json.optString(KEY_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        preferenceManager.setNeoIdAccessToken(token);
        if (NeoIdApiType.GUEST_LOGIN.equals(apiType)) {
            preferenceManager.setGuestId(json.optString(KEY_GUEST_ID, ""));
            preferenceManager.setGuestIdNo(json.optString(KEY_ID_NO, ""));
        } else if (!NeoIdApiType.CHECK_TOKEN.equals(apiType) && !NeoIdApiType.GET_PROFILE.equals(apiType)) {
            // a member login replaces the guest account
            preferenceManager.setGuestId("");
            preferenceManager.setGuestIdNo("");
        }
    }
}
