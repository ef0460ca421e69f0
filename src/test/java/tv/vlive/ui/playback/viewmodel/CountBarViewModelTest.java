/*
 * Drives a CountBarViewModel through the activity's V2PlaybackContext and reads countBarEnabled
 * after each change. With a non-paid VOD video maximized, the bar is on. While minimized,
 * switching to a PAID video leaves the flag unchanged. Maximizing again makes the bar read the
 * paid video and turn off.
 */
package tv.vlive.ui.playback.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.naver.vapp.model.v.common.VideoModel;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;

@RunWith(RobolectricTestRunner.class)
public class CountBarViewModelTest {

    private static VideoModel video(VideoModel.ProductType productType) {
        VideoModel video = new VideoModel();
        video.setProductType(productType);
        return video;
    }

    /** The bar follows the video only while tracking, and a new start reads the current video. */
    @Test
    public void stoppedBarIgnoresVideoAndRestartPicksItUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountBarViewModel viewModel = new CountBarViewModel(activity, new RxLifecycle());
        // The test relies on getInstance returning, for this activity, the context the view model
        // observes.
        V2PlaybackContext playback = V2PlaybackContext.getInstance(activity);
        playback.video.setValue(video(VideoModel.ProductType.NONE));
        playback.timeline.setValue(Timeline.VOD);
        playback.maximized.setValue(true);
        assertTrue(viewModel.countBarEnabled.get());

        playback.maximized.setValue(false);
        playback.video.setValue(video(VideoModel.ProductType.PAID));
        // Still true: the video changed while minimized, and the flag is expected not to follow it
        // yet.
        assertTrue(viewModel.countBarEnabled.get());

        playback.maximized.setValue(true);
        // Maximizing again reads the current video, now PAID, which turns the bar off.
        assertFalse(viewModel.countBarEnabled.get());
    }
}
