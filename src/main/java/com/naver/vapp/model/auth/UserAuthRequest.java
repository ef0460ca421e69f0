package com.naver.vapp.model.auth;

public class UserAuthRequest {
    /**
     * The address used to start authentication.
     */
    public String authUrl;
}
