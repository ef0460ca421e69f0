package com.naver.media.nplayer.decorator;

import android.graphics.Bitmap;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An NPlayer decorator that repeats its control calls on every added player
 * before passing them on to the decorated player.
 * <p>
 * Added players that are also {@link NPlayer.EventListener}s are registered or
 * unregistered as listeners when they are added or removed.
 */
public class ObservablePlayer extends DecoratablePlayer {
    /**
     * Players that receive the same control calls as this player.
     */
    private final CopyOnWriteArrayList<NPlayer> players = new CopyOnWriteArrayList<>();

    public ObservablePlayer(NPlayer player) {
        super(player);
    }

    /**
     * Adds a player that will receive every control call made on this player; null and
     * already-added players are ignored, so a player is never listed twice.
     */
    public final void addPlayer(NPlayer player) {
        if (player == null) {
            return;
        }
        if (players.contains(player)) {
            return;
        }
        players.add(player);
        // An added player that is also an event listener is registered with addEventListener,
        // and removePlayer below unregisters it.
        if (player instanceof NPlayer.EventListener) {
            NPlayer.EventListener listener = (NPlayer.EventListener) player;
            addEventListener(listener);
        }
    }

    /**
     * Stops repeating control calls on the player; removing a player that was never added still
     * reaches the listener step below.
     */
    public final void removePlayer(NPlayer player) {
        if (player == null) {
            return;
        }
        players.remove(player);
        if (player instanceof NPlayer.EventListener) {
            NPlayer.EventListener listener = (NPlayer.EventListener) player;
            removeEventListener(listener);
        }
    }

    @Override
    public void setOption(int category, String option) {
        // Added players get each call before the decorated player; the copy-on-write list lets a
        // player add or remove players during the loop without a ConcurrentModificationException.
        for (NPlayer player : players) {
            player.setOption(category, option);
        }
        super.setOption(category, option);
    }

    @Override
    public void setSource(Source source) {
        for (NPlayer player : players) {
            player.setSource(source);
        }
        super.setSource(source);
    }

    @Override
    public void setSurface(Object surface) {
        for (NPlayer player : players) {
            player.setSurface(surface);
        }
        super.setSurface(surface);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        for (NPlayer player : players) {
            player.setPlayWhenReady(playWhenReady);
        }
        super.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void seekTo(long position) {
        for (NPlayer player : players) {
            player.seekTo(position);
        }
        super.seekTo(position);
    }

    @Override
    public void stop() {
        for (NPlayer player : players) {
            player.stop();
        }
        super.stop();
    }

    @Override
    public void reset() {
        for (NPlayer player : players) {
            player.reset();
        }
        super.reset();
    }

    /**
     * Added players are released but stay in the list, so later calls still reach them.
     */
    @Override
    public void release() {
        for (NPlayer player : players) {
            player.release();
        }
        super.release();
    }

    @Override
    public void setVolume(float volume) {
        for (NPlayer player : players) {
            player.setVolume(volume);
        }
        super.setVolume(volume);
    }

    /**
     * Return values from added players are discarded; only the decorated player's result is
     * returned.
     */
    @Override
    public Object invoke(String method, Object... args) {
        for (NPlayer player : players) {
            player.invoke(method, args);
        }
        return super.invoke(method, args);
    }

    /**
     * Base class for players added to an {@link ObservablePlayer}; every method does nothing.
     */
    public static abstract class Observer implements NPlayer {
        /**
         * Subclasses override only the calls they want to observe; queries return false, zero or
         * null.
         */
        @Override
        public void addEventListener(EventListener listener) {
        }

        @Override
        public void removeEventListener(EventListener listener) {
        }

        @Override
        public void setSubtitleListener(SubtitleListener listener) {
        }

        @Override
        public void setOption(int category, String option) {
        }

        @Override
        public void setSource(Source source) {
        }

        @Override
        public boolean isPrepared() {
            return false;
        }

        @Override
        public State getPlaybackState() {
            return null;
        }

        @Override
        public void setSurface(Object surface) {
        }

        @Override
        public boolean isLive() {
            return false;
        }

        @Override
        public void setPlayWhenReady(boolean prepare) {
        }

        @Override
        public boolean getPlayWhenReady() {
            return false;
        }

        @Override
        public void seekTo(long position) {
        }

        @Override
        public void stop() {
        }

        @Override
        public void reset() {
        }

        @Override
        public void release() {
        }

        @Override
        public float getVolume() {
            return 0;
        }

        @Override
        public void setVolume(float volume) {
        }

        @Override
        public Bitmap captureFrame(Bitmap bitmap) {
            return null;
        }

        @Override
        public List<TrackInfo> getTrackInfos(int kind) {
            return null;
        }

        @Override
        public TrackInfo getTrackInfo(int kind) {
            return null;
        }

        @Override
        public Object invoke(String method, Object... args) {
            return null;
        }

        @Override
        public int getBufferedPercentage() {
            return 0;
        }

        @Override
        public long getBufferedPosition() {
            return 0;
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public Factory getFactory() {
            return null;
        }
    }
}
