/*
 * Checks that a PlaylistViewModel reused for another item recomputes its on-air state on each
 * onBind instead of keeping what its earlier item gave.
 */
package tv.vlive.ui.playback.component;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoListFragmentTest {

    /**
     * Makes a LIVE video with the given status; only the type and status are set.
     */
    private static VideoModel live(LiveStatusType status) {
        VideoModel video = new VideoModel();
        video.setType(VideoModel.VideoType.LIVE);
        video.setStatus(status);
        return video;
    }

    /** A recycled playlist row shows on-air from the live video it is bound to now. */
    @Test
    public void reboundRowShowsOnAirOfItsOwnVideo() {
        VideoListFragment.PlaylistViewModel row = new VideoListFragment.PlaylistViewModel();
        row.model = new VideoListFragment.PlaylistItem(live(LiveStatusType.END), null, false);
        // Binding to an ended live video first means the final check fails if the row keeps on-air
        // state from an earlier bind.
        row.onBind();
        row.model = new VideoListFragment.PlaylistItem(live(LiveStatusType.ON_AIR), null, false);
        row.onBind();

        assertTrue(row.isOnAir2());
    }
}
