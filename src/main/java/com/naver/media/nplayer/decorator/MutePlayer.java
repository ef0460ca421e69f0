package com.naver.media.nplayer.decorator;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Decorator that keeps the volume at zero whatever the caller sets.
 */
public class MutePlayer extends DecoratablePlayer {

    /**
     * Builds a new {@link MutePlayer} instance.
     *
     * @param basePlayer the {@link NPlayer} instance which needs to be wrapped
     */
    public MutePlayer(NPlayer basePlayer) {
        super(basePlayer);
    }


    private void muteVolume() {
        // Goes to the base class so the override below is not called again.
        super.setVolume(0);
    }


    @Override
    public boolean onFirstFrameRendered() {
        muteVolume();
        // The volume is set to zero again at set points, in case the base player restored it.
        return super.onFirstFrameRendered();
    }


    @Override
    public void loadSource(Source source) {
        super.loadSource(source);
        muteVolume();
    }


    @Override
    public void onEnterReady() {
        super.onEnterReady();
        muteVolume();
    }


    @Override
    public void setVolume(float volume) {
        // The requested volume is ignored; the player always stays muted.
        muteVolume();
    }


    @Override
    public float getVolume() {
        return 0;
    }
}
