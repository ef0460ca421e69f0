/*
 * Checks that a live screen started by LiveHelper from the home gets its quality policies from the
 * served data. The home is signed in and idled until init is READY. LiveHelper's start intent is
 * then built into a LiveActivity by hand. The test reads the policies from live.liveContext and,
 * after idling, checks the fragment that the live screen's nav host shows.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.ui.live.LiveActivity;
import com.naver.vapp.ui.live.LiveHelper;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

/**
 * The current live screen builds its context from the gpop data's publish quality policies and, started as LiveHelper
 * starts it, shows its first screen in its nav host (the graph that it sets on it).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityOldHomeTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void liveScreenGetsItsPoliciesFromTheLaunchersInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for READY first means the home's init has finished before the live screen is
        // started and reads its context.
        StartApp.idleUntil(() -> home.getGlobalViewModel().getInitState().getValue() == GlobalViewModel.InitState.READY, 300);
        LiveHelper.INSTANCE.startLiveActivity(home, "M1001", "F8EC9", "Aurora", -1L);
        // Robolectric only records started activities, so getNextStartedActivity returns the
        // intent that startLiveActivity sent, and that intent is built and set up here.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // The normal policy's maxVideoBitrate must be 1200000, the value the test expects from the
        // served sample data.
        assertEquals(1200000, live.liveContext.normalPolicy.maxVideoBitrate);
        assertNotNull(live.liveContext.hevcFullHighPolicy);
        // Idling lets the nav host's pending fragment work run, so its primary navigation fragment
        // is set before it is read.
        StartApp.idle(10);
        Fragment shown = live.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof LiveTypeFragment && shown.getView().isShown());
    }
}
