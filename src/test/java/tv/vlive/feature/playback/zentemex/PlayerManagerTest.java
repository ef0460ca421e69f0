/*
 * Opens a video through PlayerManager from a bare Robolectric activity and inspects the next
 * intent that activity started. startPlayback with a PlayerSource must start PlaybackActivity
 * carrying the source, read back through PlaybackFragment.getPlayerSource. playVideo by video
 * number must start LoginActivity instead, since the test has no one logged in.
 */
package tv.vlive.feature.playback.zentemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.model.v.common.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import tv.vlive.login.LoginActivity;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.playback.PlaybackFragment;

/** Opening a video: the player screen gets the video as its source; a logged-out viewer is sent to login first. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    private static VideoModel video() {
        VideoModel video = new VideoModel();
        video.setVideoSeq(5001);
        video.setTitle("Studio session");
        return video;
    }

    @Test
    public void videoOpensInPlaybackScreenWithItsSource() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerManager.startPlayback(host, PlayerSource.create(video()), false);

        // Robolectric records started intents without launching them, so the target activity never
        // has to run.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5001, PlaybackFragment.getPlayerSource(started.getExtras()).getVideo().getVideoSeq());
    }

    @Test
    public void loggedOutViewerIsSentToLoginFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // playVideo reports true here even though the viewer is sent to login rather than to
        // playback.
        assertTrue(PlayerManager.playVideo(host, 5001));

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
