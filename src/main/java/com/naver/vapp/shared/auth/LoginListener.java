package com.naver.vapp.shared.auth;

/**
 * Callback that receives a single LoginResult.
 */
public interface LoginListener {

    void onResult(LoginResult result);
}
