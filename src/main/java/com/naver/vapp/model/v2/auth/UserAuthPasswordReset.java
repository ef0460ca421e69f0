package com.naver.vapp.model.v2.auth;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Response model for a password reset call; result_cd and svc_cd are bound by both Gson and
 * Jackson so either parser fills the same fields.
 */
public class UserAuthPasswordReset {

    protected static final String JSON_SVC_CODE = "svc_cd";
    protected static final String JSON_RESULT_CODE = "result_cd";
    public String id;
    @SerializedName(JSON_RESULT_CODE)
    @JsonProperty(JSON_RESULT_CODE)
    public String resultCd;
    @SerializedName(JSON_SVC_CODE)
    @JsonProperty(JSON_SVC_CODE)
    public String svcCd;

    public boolean isSuccess() {
        return !TextUtils.isEmpty(resultCd);
    }

    /**
     * Returns true only when result_cd equals ACCEPT, ignoring case.
     */
    public boolean isNotRegisteredEmail() {
        return !TextUtils.isEmpty(resultCd) && "ACCEPT".equalsIgnoreCase(resultCd);
    }

    /**
     * Returns true only when result_cd equals REJECT, ignoring case.
     */
    public boolean isSent() {
        return !TextUtils.isEmpty(resultCd) && "REJECT".equalsIgnoreCase(resultCd);
    }
}
