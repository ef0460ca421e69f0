package tv.vlive.feature.playback.player.lowlatency;

import android.content.Context;

import tv.vlive.feature.playback.player.VExoPlayer;

/**
 * Player type for the low-latency live path; it adds nothing to VExoPlayer, so all behaviour comes
 * from the base class.
 */
public class UllPlayer extends VExoPlayer {

    public UllPlayer( Context context) {
        super(context);
    }

}
