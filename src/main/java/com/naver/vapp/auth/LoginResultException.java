package com.naver.vapp.auth;

/**
 * Wraps a LoginResult so it can travel through an error channel.
 */
public class LoginResultException extends Exception {
    private LoginResult result;
    public LoginResultException(LoginResult result) {
        this.result = result;
    }

    public LoginResult getResult() {
        return result;
    }
}
