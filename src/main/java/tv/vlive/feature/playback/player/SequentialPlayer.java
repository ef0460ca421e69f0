package tv.vlive.feature.playback.player;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;

import tv.vlive.feature.playback.PlaybackApi;

/**
 * Plays a SourceList one entry at a time and moves to the next entry when a source ends or when
 * skip-to-next is asked for.
 */
class SequentialPlayer extends BasePlayer {

    private int index;
    private SourceList sourceList;

    SequentialPlayer(@NonNull PlaybackApi api) {
        super(api);
    }

    /**
     * Starts at the current index, which is 0 after a reset.
     */
    private void playList(SourceList list) {
        this.sourceList = list;
        loadSource(list.getSource(index));
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof SourceList) {
            playList((SourceList) source);
        } else {
            super.loadSource(source);
        }
    }

    @Override
    public void onReset() {
        index = 0;
        sourceList =  null;
        super.onReset();
    }

    public boolean playNext() {
        int index = this.index + 1;
        if (sourceList != null && index < sourceList.size()) {
            this.index = index;

            Source source = sourceList.getSource(index);
            Debug.debug(tag, "play next source: " + source);

            // the current player is released before the next source is applied
            NPlayer player = getPlayer();
            if (player != null) {
                // The player is detached before it is released, so nothing goes on using the
                // released instance.
                setPlayer((NPlayer) null);
                player.release();
            }

            loadSource(source);
            return true;
        }
        return false;
    }

    @Override
    public boolean onCustomEvent(String action, Bundle extras) {
        if (VLivePlayer.ACTION_SKIP_TO_NEXT.equals(action)) {
            return playNext();
        }
        return super.onCustomEvent(action, extras);
    }

    @Override
    public boolean onStateChangeRequested(boolean forwarded, NPlayer.State newState) {
        // Reports the state as handled only when an ended source was followed by a next one. The
        // last ENDED goes on as usual.
        return newState == NPlayer.State.ENDED && playNext();
    }

    @Override
    public Object invoke(String action, Object... args) {
        Object retVal = super.invoke(action, args);
        // The skip is done here only when the base returned null for the action.
        if (retVal == null && VLivePlayer.ACTION_SKIP_TO_NEXT.equals(action)) {
            return playNext();
        }
        return retVal;
    }
}
