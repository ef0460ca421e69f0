package com.naver.vapp.ui.login.ui;

import android.content.Context;

import com.naver.vapp.ui.login.LoginUtil;

/**
 * Reads the login state once, at construction, and does not update it later.
 */
public class LoginFooter {
    private boolean loggedIn;

    public LoginFooter(Context context) {
        loggedIn = LoginUtil.isLoggedIn(context);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
