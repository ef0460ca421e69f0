/*
 * Stops a live broadcast scene before it has started publishing, then checks that the fragment
 * registered as an RTMP listener is gone from RTMPListener's list. A publish policy is loaded into
 * Gpop first. The LiveActivity is only instantiated, so LiveContext gets an activity whose
 * lifecycle callbacks have not run.
 */
package com.naver.vapp.ui.live.scene;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.naver.support.gpop.Gpop;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.live.LiveActivity;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.navercorp.vtech.broadcast.publisher.RTMPListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastTest {

    @Test
    public void stopBeforeBroadcastingReleasesTheFragment() {
        // All six policy entries are empty objects, which gives the key set with no values in it.
        Gpop.load("{\"optional\":{\"publish\":{\"policy\":{\"and\":{\"normal\":{},\"high\":{},\"fullHigh\":{},"
            + "\"hevcNormal\":{},\"hevcHigh\":{},\"hevcFullHigh\":{}}}}}}", null);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).get();
        LiveContext context = new LiveContext(activity, "member", "channel", "name", -1L);
        LiveBroadcastFragment fragment = new LiveBroadcastFragment(new Navigator(new PlayerManager(activity)));
        context.broadcastFragment = fragment;
        RTMPListener.registerListener(fragment);

        // The scene is applied and the stop event is posted straight after, before any broadcast
        // runs.
        Broadcast.create(context, null).apply(null);
        context.postEvent(LiveEvent.STOP_BROADCAST);

        assertFalse(RTMPListener.getListeners().contains(fragment));
    }
}
