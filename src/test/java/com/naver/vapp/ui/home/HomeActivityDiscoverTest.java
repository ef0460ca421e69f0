package com.naver.vapp.ui.home;

import static org.junit.Assert.assertTrue;


import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.widget.BottomMenuView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        BottomMenuView menu = home.findViewById(R.id.i6);
        menu.findItemViewById(R.id.YC).performClick();
        idle();
        // the video "Studio session" of sample.json
        assertTrue(StartApp.shows(home.getWindow().getDecorView(), "Studio session"));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
