package com.naver.vapp.model;

import androidx.annotation.Keep;

/**
 * Kept so the private field can still be set by reflection.
 */
@Keep
public class LikeLightStick {
    private String chk;

    public String getChk() {
        return chk;
    }
}
