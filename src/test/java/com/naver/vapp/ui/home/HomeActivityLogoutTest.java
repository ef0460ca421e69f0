package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.Predicate;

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
        assertTrue(tap(home.getWindow().getDecorView(), v -> v.getId() == R.id.uM));
        StartApp.idleUntil(() -> tap(home.getWindow().getDecorView(), "Log out"), 300);
        StartApp.idle(5);
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Log out"));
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

    /** Clicks the clickable view that holds the shown text; false when none shows it. */
    private static boolean tap(View view, String text) {
        return tap(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Clicks the first shown view that matches, or its clickable parent; false when none is shown (lists scroll to their end). */
    private static boolean tap(View view, Predicate<View> match) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 10000);
        }
        if (view.isShown() && match.test(view)) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), match)) {
                    return true;
                }
            }
        }
        return false;
    }
}
