package com.naver.media.nplayer.background;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one player alive beyond its UI. It becomes a started service once a background player
 * reaches a ready state, and stops itself after idle time with no clients bound.
 */
public abstract class BackgroundPlayerService extends Service {

    private static final String logTag = Debug.getTagName(BackgroundPlayerService.class);

    private static final int MSG_STOP = 1;
    /**
     * A 30 second grace period before the service stops, checked again each time it runs out.
     */
    private static final long STOP_DELAY_MS = TimeUnit.SECONDS.toMillis(30);

    private final IBinder binder = new LocalBinder();

    private ServicePlayer player;

    private boolean playOnBackground;
    private boolean started;
    private int bindCount;
    private Handler handler;

    public class LocalBinder extends Binder {

        public BackgroundPlayerService getService() {
            return BackgroundPlayerService.this;
        }
    }

    public class ServicePlayer extends DecoratablePlayer {

        public ServicePlayer(NPlayer player) {
            super(player);
        }

        @Override
        public boolean onInfo(int what, Bundle extras) {
            return onPlayerEvent(what, extras);
        }

        @Override
        public boolean onCustomEvent(String name, Bundle arguments) {
            return onPlayerCustomEvent(name, arguments);
        }

        @Override
        public boolean onPrepared2() {
            return onPlayerPrepared();
        }

        @Override
        public boolean onFirstFrameRendered() {
            return onPlayerStarted();
        }

        @Override
        public boolean onStateChangeRequested(boolean playWhenReady, NPlayer.State targetState) {
            return onPlayerStateChanged(playWhenReady, targetState);
        }

        @Override
        public boolean onVideoSizeChanged(int width, int height, float pixelRatio) {
            return onPlayerVideoSizeChanged(width, height, pixelRatio);
        }

        @Override
        public boolean onError2(NPlayerException error) {
            return onPlayerError(error);
        }

        @Override
        public void loadSource(Source source) {
            BackgroundPlayerService.this.setSource(source);
            super.loadSource(source);
        }

        @Override
        public void onReleased() {
            onStopped();
        }

        @Override
        public void onReset() {
            clearSource();
        }

        @Override
        public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
            // The service's current background flag is used here, not one coming from the player.
            BackgroundPlayerService.this.updateState(BackgroundPlayerService.this.playOnBackground, playWhenReady, state);
        }

        public void stopAndReset() {
            getEventDispatcher().dispatchMessage(BackgroundPlayer.ACTION_PLAYER_CLOSED, null);
            reset();
        }

        @Override
        public Object invoke(String action, Object... args) {
            if (BackgroundPlayer.ACTION_PLAY_ON_BACKGROUND.equals(action)) {
                // With no argument this reads the flag; otherwise args[0] sets it, and only
                // Boolean.TRUE turns it on.
                if (args.length == 0) {
                    return BackgroundPlayerService.this.isPlayOnBackground();
                }

                return BackgroundPlayerService.this.setPlayOnBackground(Boolean.TRUE.equals(args[0]));
            } else if (BackgroundPlayer.ACTION_SAVE_PLAYER_STATE.equals(action)) {
                Bundle result = new Bundle();
                // Unhandled actions fall through, and so does a false onRestoreState, which passes
                // this action to the wrapped player.
                if (BackgroundPlayerService.this.restoreState(result)) {
                    return result;
                }
            }
            return super.invoke(action, args);
        }
    }

    private boolean setPlayOnBackground(boolean playOnBackground) {
        if (this.playOnBackground == playOnBackground) {
            return true;
        }

        Debug.verbose(logTag, "setPlayOnBackground: playOnBackground=" + playOnBackground);

        this.playOnBackground = playOnBackground;
        if (playOnBackground && player != null) {
            // Dropping the surface detaches the video output while no UI shows it.
            player.setSurface(null);
        }

        BackgroundPlayerManager manager = BackgroundPlayerManager.getInstance(this);
        manager.setPlayOnBackground(playOnBackground);

        onPlayOnBackgroundChanged(playOnBackground);
        updateState(playOnBackground, isPlayWhenReady(), getPlaybackState());

        return true;
    }

    private boolean restoreState(Bundle state) {
        return onRestoreState(state);
    }

    public boolean onRestoreState(Bundle state) {
        return false;
    }

    public void onPlayOnBackgroundChanged(boolean playOnBackground) {
    }

    private boolean handleMessage(Message msg) {
        handleStopMessage(msg);
        return true;
    }

    private void handleStopMessage(Message msg) {
        if (msg.what == MSG_STOP) {
            // When stopping is not yet allowed, the check is moved another full delay ahead and
            // keeps repeating.
            if (shouldStopSelf()) {
                Debug.info(logTag, "stopSelf: #" + bindCount);
                stopSelf();
            } else {
                scheduleStop(STOP_DELAY_MS);
            }
        }
    }

    private void updateState(boolean playOnBackground, boolean playWhenReady, NPlayer.State state) {
        Debug.verbose(logTag, "setState: playOnBackground=" + playOnBackground + ", playWhenReady=" + playWhenReady + ", state=" + state);
        if (playOnBackground) {
            if (state.isReady()) {
                handler.removeMessages(MSG_STOP);
                // startService keeps the service running after all clients unbind; the started
                // flag is set only once and is never cleared here.
                if (!started) {
                    started = true;
                    startService(new Intent(getApplicationContext(), getClass()));
                }
            }

            if (state == NPlayer.State.IDLE || state == NPlayer.State.ENDED) {
                if (started) {
                    scheduleStop(STOP_DELAY_MS);
                }
            }
        } else {
            // Leaving background play cancels any pending stop and ends the started state.
            handler.removeMessages(MSG_STOP);
            if (started) {
                started = false;
                stopSelf();
            }
        }

        onStateChanged(playOnBackground, playWhenReady, state);
    }

    public boolean shouldStopSelf() {
        if (!playOnBackground) {
            return false;
        }
        if (!started) {
            return false;
        }
        if (bindCount != 0) {
            return false;
        }
        NPlayer player = getPlayer();
        // Stops only when there is nothing left to play: no player, or one that is idle or ended.
        return player == null || player.getPlaybackState() == NPlayer.State.IDLE || player.getPlaybackState() == NPlayer.State.ENDED;
    }

    private void scheduleStop(long millis) {
        if (millis < 0) {
            millis = STOP_DELAY_MS;
        }
        
        handler.removeMessages(MSG_STOP);
        // The delay is always STOP_DELAY_MS; the millis argument only changes the log message.
        handler.sendEmptyMessageDelayed(MSG_STOP, STOP_DELAY_MS);

        Debug.debug(logTag, "stop self after " + (double) millis / 1000 + " seconds...");
    }

    public boolean isPlayingSource(Source source) {
        // Matches on URI alone, so a source with the same URI but other settings still reuses the
        // running player.
        return player != null && player.getSource() != null && player.getSource().getUri().equals(source.getUri());
    }

    public final NPlayer obtainPlayer(@NonNull Source source, boolean forcePrepare) {
        Debug.verbose(logTag, "getPlayer: source=" + source + ", autoCreate=" + forcePrepare);

        // try re-use background player!
        if (isPlayingSource(source)) {
            Debug.debug(logTag, "re-use background player!");
            return getPlayer();
        }

        // reset background player and setup new source.
        if (player != null) {
            // Releasing here passes through ServicePlayer and ends with onStopped.
            player.release();
            player = null;
        }

        if (!forcePrepare) {
            return null;
        }

        NPlayer player = createPlayer(source);
        if (player == null) {
            Debug.warn(logTag, "Failed to create player for source '" + source + "'");
            return null;
        }

        // Wrapping the player is what routes its events and invoke actions into this service.
        this.player = new ServicePlayer(player);
        return this.player;
    }

    public abstract void onStateChanged(boolean playOnBackground, boolean playWhenReady, NPlayer.State state);

    public abstract NPlayer createPlayer(@NonNull Source source);

    public boolean onPlayerError(NPlayerException error) {
        return false;
    }

    public boolean onPlayerEvent(int event, Bundle arguments) {
        return false;
    }

    public boolean onPlayerCustomEvent(String name, Bundle arguments) {
        return false;
    }

    public boolean onPlayerPrepared() {
        return false;
    }

    public boolean onPlayerStarted() {
        return false;
    }

    public boolean onPlayerStateChanged(boolean playWhenReady, NPlayer.State targetState) {
        return false;
    }

    public boolean onPlayerVideoSizeChanged(int width, int height, float pixelRatio) {
        return false;
    }

    public final void stopPlayback() {
        Debug.debug(logTag, "stopPlayback: #" + bindCount);
        // Turning background off first makes the proxies' release and reset take effect again
        // before the player is reset.
        setPlayOnBackground(false);
        if (player != null) {
            player.stopAndReset();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isPlayWhenReady() {
        return player != null && player.getPlayWhenReady();
    }

    @SuppressWarnings("WeakerAccess")
    public NPlayer.State getPlaybackState() {
        return player != null ? player.getPlaybackState() : NPlayer.State.IDLE;
    }

    public final DecoratablePlayer getPlayer() {
        return player;
    }

    @SuppressWarnings("WeakerAccess")
    public void onStopped() {
    }

    public final Source getSource() {
        return player != null ? player.getSource() : null;
    }

    public boolean isPlayOnBackground() {
        return playOnBackground;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // bindCount tracks live clients; shouldStopSelf requires it to be zero.
        bindCount++;
        Debug.verbose(logTag, "onBind: #" + bindCount);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Debug.verbose(logTag, "onCreate");
        // Stop messages run on the main looper, so they share a thread with the lifecycle
        // callbacks.
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.verbose(logTag, "onDestroy");
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onRebind(Intent intent) {
        bindCount++;
        Debug.verbose(logTag, "onRebind: #" + bindCount);
        super.onRebind(intent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        bindCount--;
        Debug.verbose(logTag, "onUnbind: #" + bindCount);
        // The inherited onUnbind returns false, so onRebind is not called and later binds go
        // through onBind.
        return super.onUnbind(intent);
    }

    public void setSource(Source source) {
        BackgroundPlayerManager.getInstance(this).setSource(source);
    }

    public void clearSource() {
        BackgroundPlayerManager.getInstance(this).setSource(null);
    }
}
