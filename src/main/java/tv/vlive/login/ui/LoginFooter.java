package tv.vlive.login.ui;

import android.content.Context;

import com.naver.vapp.auth.LoginManager;

/**
 * Takes the login state once, at construction; a new instance is made each time the footer is
 * added.
 */
public class LoginFooter {
    private boolean loggedIn;

    public LoginFooter(Context context) {
        loggedIn = LoginManager.isLoggedIn();
    }

    public boolean getLoggedIn() { return loggedIn; }
}
