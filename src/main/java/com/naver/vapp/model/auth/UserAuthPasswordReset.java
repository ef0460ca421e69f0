package com.naver.vapp.model.auth;

import android.text.TextUtils;

import com.squareup.moshi.Json;

public class UserAuthPasswordReset {

    public static final String JSON_SVC_CODE = "svc_cd";
    public static final String JSON_RESULT_CODE = "result_cd";

    @Json(name = "svc_cd")
    public String svcCd;
    @Json(name = "result_cd")
    public String resultCd;
    public String id;

    /**
     * Any non-empty result code counts as success.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(resultCd);
    }

    /**
     * True only when the result code is REJECT, ignoring case.
     */
    public boolean isSent() {
        return !TextUtils.isEmpty(resultCd) && "REJECT".equalsIgnoreCase(resultCd);
    }

    /**
     * True only when the result code is ACCEPT, ignoring case.
     */
    public boolean isNotRegisteredEmail() {
        return !TextUtils.isEmpty(resultCd) && "ACCEPT".equalsIgnoreCase(resultCd);
    }
}
