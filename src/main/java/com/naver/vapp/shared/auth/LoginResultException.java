package com.naver.vapp.shared.auth;

/**
 * Wraps a LoginResult so it can travel through exception-based flows.
 */
public class LoginResultException extends Exception {
    private LoginResult result;
    /**
     * Instantiates a new login result exception.
     */
    public LoginResultException(LoginResult result) {
        this.result = result;
    }

    public LoginResult getResult() { return result; }
}
