package com.naver.vapp.model.v2.auth;

/**
 * Holds only the URL handed back for starting user authentication.
 */
public class UserAuthRequest {

    public String authUrl;

}
