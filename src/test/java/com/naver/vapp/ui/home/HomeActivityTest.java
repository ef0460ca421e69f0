package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.shared.V;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The launcher start on a device past its first-run tutorial: the launcher intent opens HomeActivity, whose splash
 * hands over to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void launcherIntentReachesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        V.Preference.HOME_TUTORIAL_PASSED.set(app, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        StartApp.idleUntil(() -> StartApp.shows(home.getWindow().getDecorView(), "Aurora"), 300);
        assertFalse(home.isFinishing());
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC);
        NavDestination current = host.getNavController().getCurrentDestination();
        assertEquals(R.id.Kn, current.getId());
        // the home shows the backend's data: the channel "Aurora" of sample.json (a guest's home lists the channels)
        assertTrue(StartApp.shows(home.getWindow().getDecorView(), "Aurora"));
    }
}
