package tv.vlive.login.ui;

import android.content.Context;

import tv.vlive.login.LoginUtil;

/**
 * Takes the login state once, at construction; a new instance is made each time the footer is
 * added.
 */
public class LoginFooter {
    private boolean loggedIn;

    public LoginFooter(Context context) {
        loggedIn = LoginUtil.isLoggedIn(context);
    }

    public boolean getLoggedIn() { return loggedIn; }
}
