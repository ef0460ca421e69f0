package com.naver.vapp.model.auth;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Kept as is so the access_token field still maps by name.
 */
@Keep
public class GoogleTokenModel {
    @Json(name = "access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
