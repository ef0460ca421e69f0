/*
 * Checks under Robolectric, with a paused looper, that the home's Discover item shows the sample
 * data's video. The backend is served once for the class from sample.json. The tutorial preference
 * is set before the home is built. The test then waits for the guest init state, clicks a
 * bottom-menu item and waits until the decor view shows the title.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertTrue;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.shared.V;
import com.naver.vapp.base.widget.BottomMenuView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The home's Discover tab lists the backend's videos (its recent videos and daily chart). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityDiscoverTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void discoverTabShowsVideos() throws Exception {
        // Set before setup(), which creates and resumes the activity at once, so the preference is
        // already in place when the home starts.
        V.Preference.HOME_TUTORIAL_PASSED.set(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Under the paused looper, posted work runs only while the test idles, so init is given
        // the chance to reach GUEST before the menu is touched.
        StartApp.idleUntil(() -> home.getGlobalViewModel().getInitState().getValue()
                == GlobalViewModel.InitState.GUEST, 300);
        BottomMenuView menu = home.findViewById(R.id.i6);
        menu.findItemViewById(R.id.YC).performClick();
        // Waiting on the same check that is asserted next means the assertion does not fail just
        // because the list had not loaded yet.
        StartApp.idleUntil(() -> StartApp.shows(home.getWindow().getDecorView(), "Studio session"), 300);
        // the video "Studio session" of sample.json
        assertTrue(StartApp.shows(home.getWindow().getDecorView(), "Studio session"));
    }

}
