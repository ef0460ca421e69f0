package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.widget.BottomMenuView;
import com.naver.vapp.shared.auth.LoginResult;
import com.naver.vapp.shared.manager.LoginManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging out from Settings: the sign-in service (the backend stand-in) revokes the data's token, the app shows the
 * guest home, and a later start with that token is a guest start. It revokes the token that the other launcher tests
 * sign in with, so it runs in a JVM of its own (surefire execution "logout").
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityLogoutTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void logOutFromSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(40);
        assertTrue(LoginManager.isLoggedIn());

        // More tab, its title bar's profile button (Settings), "Log out", and "Log out" in the dialog
        ((BottomMenuView) home.findViewById(R.id.i6)).findItemViewById(R.id.MC).performClick();
        StartApp.idleUntil(() -> StartApp.shows(home.getWindow().getDecorView(), "MORE"), 300);
        assertTrue(StartApp.tap(home.getWindow().getDecorView(), v -> v.getId() == R.id.uM));
        StartApp.idleUntil(() -> StartApp.tap(home.getWindow().getDecorView(), "Log out"), 300);
        StartApp.idle(5);
        assertTrue(StartApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Log out"));
        // the home again, as a guest's: its login bar shows
        StartApp.idleUntil(() -> StartApp.shows(home.getWindow().getDecorView(), "Login"), 300);
        assertFalse(LoginManager.isLoggedIn());
        assertTrue(StartApp.shows(home.getWindow().getDecorView(), "Login"));

        // the old token no longer holds: the start's token check (init runs once a process) signs a device that kept
        // it out
        StartApp.signIn(app);
        LoginResult[] checked = new LoginResult[1];
        LoginManager.checkToken(app, result -> checked[0] = result);
        StartApp.idleUntil(() -> checked[0] != null, 300);
        assertEquals(LoginResult.ResultType.LOGOUT_BY_SERVER, checked[0].getType());
        assertFalse(LoginManager.isLoggedIn());
    }
}
