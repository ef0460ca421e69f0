package tv.vlive.feature.playback.player;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.EventDispatcher;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * Runs every call on the wrapped player through a handler thread and
 * serves the player's state from a cached copy.
 */
public class AsyncPlayer extends ProxyPlayer {

    private static final String TAG = Debug.getTagName(AsyncPlayer.class);

    private final EventHandler eventHandler;
    private static final int MSG_CONSUME_PLAYER = 1;
    private final Handler handler;

    private NPlayer.State playbackState = NPlayer.State.IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private float volume = 1;

    private static HandlerThread playerThread;

    // guards the cached position values below
    private final Object lock = new Object();
    private long position;
    private long positionTimestamp;
    private long bufferedPosition;
    private int bufferedPercentage;
    private long duration;

    public AsyncPlayer(NPlayer player) {
        this(player, null);
    }

    public AsyncPlayer(NPlayer player, Looper playerLooper) {
        this(player, playerLooper, null);
    }

    public AsyncPlayer(NPlayer player, Looper playerLooper, Looper eventLooper) {
        super(player);

        eventHandler = new EventHandler(eventLooper);
        playerLooper = (playerLooper == null) ? getOrCreateLooper() : playerLooper;

        // Every PlayerConsumer runs on this looper in posting order. A message whose wrapped
        // player is null is still consumed, so posted work is dropped rather than passed on.
        handler = new Handler(playerLooper, msg -> {
            if (msg.what == MSG_CONSUME_PLAYER) {
                NPlayer p = getBasePlayer();
                if (p != null) {
                    ((PlayerConsumer)msg.obj).accept(p);
                }
                return true;
            }
            return false;
        });

        // Events from the wrapped player go through eventHandler first, so the cached state is
        // updated before outside listeners hear about it.
        if (player != null) {
            player.addEventListener(eventHandler);
            player.setSubtitleListener(eventHandler);
        }
    }

    private interface PlayerConsumer {
        void accept(NPlayer player);
    }

    public static Looper getOrCreateLooper() {
        if (playerThread == null) {
            playerThread = new HandlerThread("AsyncPlayerThread");
            playerThread.start();
        }
        return playerThread.getLooper();
    }

    /**
     * Only called before reset or release are posted, so getters return idle values at once, even
     * while the player thread still runs earlier work. The loading flag is left as it is.
     */
    private void resetState() {
        playbackState = NPlayer.State.IDLE;
        playWhenReady = false;
        volume = 1;

        position = 0;
        bufferedPosition = 0;
        bufferedPercentage = 0;
        duration = 0;
        positionTimestamp = 0;
    }

    /** Copies the wrapped player's position values into the cache on the player thread. */
    private void syncState() {
        post(p -> {
            long ts = System.currentTimeMillis();
            // A zero timestamp turns off extrapolation in getCurrentPosition, so the position is
            // not advanced while the player is not in a state that passes this check.
            if (!p.getPlaybackState().isPlaying()) ts = 0;
            // Reads happen on caller threads while this block runs on the player thread; the lock
            // keeps the five values consistent with each other.
            synchronized (lock) {
                positionTimestamp = ts;
                position = p.getCurrentPosition();
                bufferedPosition = p.getBufferedPosition();
                bufferedPercentage = p.getBufferedPercentage();
                duration = p.getDuration();
            }
        });
    }

    private class EventHandler extends EventDispatcher implements NPlayer.SubtitleListener {

        private NPlayer.SubtitleListener subtitleListener;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void onRenderedFirstFrame() { super.onRenderedFirstFrame(); syncState(); }

        @Override
        public void onStarted() {
            loading = false;
            super.onStarted();
        }

        @Override
        public void onInfo(int what, Bundle extras) {
            super.onInfo(what, extras);
            syncState();
        }

        /**
         * The state is cached before listeners are told, so a listener that calls back into
         * getPlaybackState or getPlayWhenReady sees the new values.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
            playbackState = state;
            AsyncPlayer.this.playWhenReady= playWhenReady;
            syncState();

            super.onPlayerStateChanged(playWhenReady, state);
        }

        /**
         * Cues are passed only to the single listener set through setSubtitleListener; with none
         * set they are dropped.
         */
        @Override
        public void onSubtitle(Subtitle cue) {
            if (subtitleListener != null)
                subtitleListener.onSubtitle(cue);
        }
    }

    @Override
    public NPlayer.State getPlaybackState() { return playbackState; }

    @Override
    public int getBufferedPercentage() { synchronized (lock) { return bufferedPercentage; } }

    @Override
    public long getBufferedPosition() {
        long buffered;
        synchronized (lock) { buffered = bufferedPosition; }
        // Extrapolation can carry the current position past the last cached buffered value; taking
        // the max keeps buffered from falling behind the playhead.
        return Math.max(getCurrentPosition(), buffered);
    }

    @Override
    public boolean getPlayWhenReady() { return playWhenReady; }

    @Override
    public float getVolume() { return volume; }

    public boolean d() { return loading; }

    @Override
    public long getCurrentPosition() {
        long pos;
        long ts;
        synchronized (lock) {
            pos = position;
            ts = positionTimestamp;
        }
        // extrapolate from the last sync while playing
        if (ts > 0 && playWhenReady && playbackState == NPlayer.State.READY) {
            pos += (System.currentTimeMillis() - ts);
        }
        return pos;
    }

    @Override
    public long getDuration() { synchronized (lock) { return duration; } }

    @Override
    public boolean isLive() { return false; }

    @Override
    public Bitmap captureFrame(Bitmap image) { return null; }

    @Override
    public void addEventListener(NPlayer.EventListener listener) { eventHandler.add(listener); }
    @Override
    public void removeEventListener(NPlayer.EventListener listener) { eventHandler.remove(listener); }

    @Override
    public void setSource(Source source) {
        // Set at once so d() reports loading before the posted prepare runs; it is cleared in
        // EventHandler.onStarted.
        loading = true;
        post(p -> p.setSource(source));
    }

    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        return Collections.emptyList();
    }

    @Override
    public TrackInfo getTrackInfo(int type) {
        return null;
    }

    @Override
    public Object invoke(String action, Object... params) {
        return super.invoke(action, params);
    }

    @Override
    public void setVolume(float volume) {
        // The cache is updated at once, so getVolume reflects the call before the player thread
        // applies it.
        this.volume = volume; post(p -> p.setVolume(volume));
    }

    @Override
    public void setSubtitleListener(NPlayer.SubtitleListener listener) {
        eventHandler.subtitleListener = listener;
    }

    @Override
    public void setPlayWhenReady(boolean state) {
        // playWhenReady is not cached here; it changes only when the wrapped player reports a
        // state change.
        post(p -> p.setPlayWhenReady(state));
    }

    @Override
    public void setSurface(Object surface) {
        post(p -> p.setSurface(surface));
    }

    @Override
    public void setOption(int type, String value) { post(p -> p.setOption(type, value)); }

    @Override
    public void seekTo(long pos) {
        post(p -> p.seekTo(pos));
    }

    @Override
    public void reset() { resetState(); post(NPlayer::reset); }

    @Override
    public void stop() { post(NPlayer::stop); }

    @Override
    public void release()  { resetState(); post(NPlayer::release); }

    private void post(PlayerConsumer consumer) {
        handler.sendMessage(handler.obtainMessage(MSG_CONSUME_PLAYER, consumer));
    }
}
