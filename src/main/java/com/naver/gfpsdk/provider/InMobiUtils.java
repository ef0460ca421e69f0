package com.naver.gfpsdk.provider;

import com.inmobi.sdk.InMobiSdk;
import com.naver.gfpsdk.AdParam;

public final class InMobiUtils {

    public static final String ACCOUNT_ID_KEY = "ACCOUNT_ID";
    public static final String PLACEMENT_ID_KEY = "PLACEMENT_ID";

    private InMobiUtils() {
    }

    /**
     * A null adParam does nothing. Year of birth is passed only when set, and gender only for the
     * MALE or FEMALE codes; other values set no gender.
     */
    public static void setTargeting(AdParam adParam) {
        if (adParam == null) {
            return;
        }
        if (adParam.getYob() != null) {
            InMobiSdk.setYearOfBirth(adParam.getYob());
        }

        String gender = adParam.getGender();
        if (gender != null) {
            if (gender.equals(AdParam.Gender.MALE.getCode())) {
                InMobiSdk.setGender(InMobiSdk.Gender.MALE);
            } else if (gender.equals(AdParam.Gender.FEMALE.getCode())) {
                InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
            }
        }
    }
}
