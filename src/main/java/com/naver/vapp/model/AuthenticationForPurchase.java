package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

@Fallback(ignoreCase = true, value = "NONE")
public enum AuthenticationForPurchase {

    /**
     * 실명화
     */
    REAL_NAME,

    /**
     * 법정대리인 본인 확인
     */
    PARENT,

    /**
     * 실명화 및 본인 확인 불필요
     */
    NONE;

    public static AuthenticationForPurchase safeParse(String name) {
        return safeParse(name, NONE);
    }

    public static AuthenticationForPurchase safeParse(String name, AuthenticationForPurchase defaultValue) {
        try {
            // A null name throws and yields the default as well, the same as an unknown name.
            // Matching ignores case, so "parent" gives PARENT.
            return AuthenticationForPurchase.valueOf(name.toUpperCase());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
