package com.naver.vapp.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.login.LoginActivity;

/** Login with no account: the login screen opens; backing out of it runs the caller's cancel action only, and once. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    @Test
    public void cancelledLoginRunsOnlyTheCancelAction() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();

        LoginManager.loginThenOrCancel(host, () -> ran.add("then"), () -> ran.add("cancel"));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // What the login screen sends when the user backs out of it.
        LoginManager.notifyLoginCancelled();
        LoginManager.notifyLoginCancelled();

        assertEquals(List.of("cancel"), ran);
    }
}
