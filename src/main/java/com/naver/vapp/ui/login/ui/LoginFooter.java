package com.naver.vapp.ui.login.ui;

import android.content.Context;

import com.naver.vapp.shared.manager.LoginManager;

/**
 * Reads the login state once, at construction, and does not update it later.
 */
public class LoginFooter {
    private boolean loggedIn;

    public LoginFooter(Context context) {
        loggedIn = LoginManager.isLoggedIn();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
