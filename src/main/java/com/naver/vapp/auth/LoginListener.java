package com.naver.vapp.auth;

/**
 * Callback that receives the outcome of a login.
 */
public interface LoginListener {

    void onLoginResult(LoginResult loginResult);
}
