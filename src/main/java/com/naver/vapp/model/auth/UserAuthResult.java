package com.naver.vapp.model.auth;

import com.naver.vapp.model.moshi.Fallback;

public class UserAuthResult {
    public String birthDate;
    public String selfAuthYmdt;
    public String parentAuthYmdt;
    public String parentAuthPeriodMonths;

    /**
     * Status values that match no constant, ignoring case, become OK.
     */
    @Fallback(ignoreCase = true, value = "OK")
    public enum AuthStatus {
        SELF_AUTH, PARENT_AUTH, OK,
    }

    public AuthStatus authStatus;
}
