package tv.vlive.feature.playback.player;

import android.content.Context;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.v.common.VideoModelKt;

import tv.vlive.feature.playback.source.VideoSource;

/**
 * Auto play player: ends playback after 30 seconds.
 */
public class AutoPlayPlayer extends DecoratablePlayer {

    private static final String TAG = Debug.a(AutoPlayPlayer.class);

    public AutoPlayPlayer(Context context) {
        super(new BasePlayer(context));
    }

    @Override
    protected void a(long position) {
        if (d())
            return;

        if (getPlaybackState() != NPlayer.State.READY)
            return;

        if (!getPlayWhenReady())
            return;

        // 30000 ms is the 30 second limit; playback is ended only while ready, playing and not
        // loading.
        if (position >= 30000) {
            c(false, NPlayer.State.ENDED);
        }
    }

    @Override
    protected void b(Source source) {
        source.extra("autoPlay", true);
        boolean live;

        if (source instanceof VideoSource) {
            VideoSource videoSource = (VideoSource)source;

            // The async extra makes the factory wrap the inner player in an AsyncPlayer.
            source.extra("async", true);
            live = VideoModelKt.isLive(videoSource.getVideo());
        } else {
            live = source.hasFlags(2);
        }

        // Live streams have no fixed position to measure against, so position updates are only
        // asked for when not live.
        if (!live) {
            a(true, 1000L);
        }

        super.b(source);
    }
}
