package com.naver.media.nplayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps another NPlayer and forwards calls to it. It remembers the surface and volume, and
 * re-dispatches the wrapped player's events through its own dispatcher after hook methods have had
 * a chance to filter them.
 */
public class DecoratablePlayer implements NPlayer.Decoratable {

    private static final int MSG_UPDATE_POSITION = 1;

    public String tag;

    private final Handler handler;
    private final ProxyListener proxyListener;
    private final ProxyEventDispatcher proxyEventDispatcher;

    private Source source;
    private float volume;
    private Object surface;
    private long seekPosition;

    private long lastPosition;

    private NPlayer.State state;
    /**
     * loadPending is set by setSource and cleared on first becoming ready or on reset. While no
     * player is attached, isLive reports it.
     */
    private boolean ready, loadPending, playWhenReady;
    private boolean positionUpdatesEnabled;
    private long positionIntervalMs;

    /**
     * Ensures release() releases the decorated player at most once per setSource or attached player.
     */
    private final AtomicBoolean released;
    private NPlayer player;

    /**
     * Called when the decorated player reports an error.
     *
     * @param error the error.
     * @return true if the error is handled and should not be dispatched.
     */
    public boolean onError2(@NonNull NPlayerException error) {
        return false;
    }

    /**
     * @see EventListener#onInfo(int, Bundle)
     */
    @SuppressWarnings("WeakerAccess")
    public boolean onInfo(int event, Bundle extra) {
        return false;
    }

    /**
     * @see EventListener#onCustomEvent(String, Bundle)
     */
    public boolean onCustomEvent(@NonNull String msg, Bundle extra) {
        return false;
    }

    /**
     * Called when the {@link EventListener#onStarted()} is called.
     *
     * @return returns {@code true} to filter out next event notification,
     * or {@code false} to perform the default behavior for the overridden event.
     */
    public boolean onPrepared2() {
        return false;
    }

    public boolean onFirstFrameRendered() {
        return false;
    }

    /**
     * Called whenever the decorated player reports a state change.
     *
     * @param playWhenReady the new playWhenReady flag
     * @param newState      the new state of the player
     * @return true to skip updating the state of this player
     */
    public boolean onStateChangeRequested(boolean playWhenReady, NPlayer.State newState) {
        return false;
    }

    /**
     * Called when subtitle should be updated.
     *
     * @param subtitle the subtitle to update
     * @return true to filter out
     * @see NPlayer.SubtitleListener#onSubtitle(Subtitle)
     */
    public boolean onSubtitle(Subtitle subtitle) {
        return false;
    }

    /**
     * @see EventListener#onVideoSizeChanged(int, int, float)
     */
    public boolean onVideoSizeChanged(int width, int height, float scale) {
        return false;
    }

    public void onPositionChanged(long pos) {
    }

    public void onEnterReady() {
    }

    public void onReleased() {
    }

    public void onReset() {
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    public void onStateChanged(boolean playWhenReady, State state) {
    }

    @SuppressWarnings("NullableProblems")
    public DecoratablePlayer() {
        this((Looper) null, (NPlayer) null);
    }

    @SuppressWarnings("NullableProblems")
    public DecoratablePlayer(NPlayer player) {
        this(null, player);
    }

    @SuppressWarnings("NullableProblems")
    public DecoratablePlayer(Looper looper, NPlayer player) {
        this(looper, player, null);
    }

    @SuppressWarnings("NullableProblems")
    @UiThread
    public DecoratablePlayer(Looper looper, NPlayer player, String tag) {
        // The tag is set first so setPlayer below can log with it.
        setTag(tag);
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
        }
        handler = new Handler(looper, new MessageHandler());
        proxyEventDispatcher = new ProxyEventDispatcher(handler);
        proxyListener = new ProxyListener();
        released = new AtomicBoolean();
        state = NPlayer.State.IDLE;

        // resetFields sets all defaults before any player is attached.
        resetFields();
        if (player != null) {
            setPlayer(player);
        }
    }

    public void loadSource(Source source) {
        // Throws when no player is attached; by then setSource has already set source and
        // loadPending.
        if (player == null) throw new IllegalStateException();

        player.setSource(source);
    }

    /**
     * Runs the task directly if the current thread is the handler's thread, otherwise posts it to {@link #handler}.
     *
     * @param r Runnable to post or run
     */
    @AnyThread
    public final void postOrRun(@NonNull Runnable r) {
        if (handler.getLooper() == Looper.myLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public void setTag(String tag) {
        if (tag == null) {
            tag = Debug.getTagName(getClass());
        }
        this.tag = tag;
    }

    /**
     * The old player is detached (surface cleared, listeners removed) before the new one is
     * attached. The remembered surface and a true playWhenReady are then pushed to the new player;
     * volume is not reapplied.
     */
    public final void setPlayer(NPlayer player) {
        Debug.debug(tag, "setPlayer: " + player);

        if (this.player != null) {
            this.player.setSurface(null);
            this.player.removeEventListener(proxyListener);
            this.player.setSubtitleListener(null);
        }

        this.player = player;
        if (this.player != null) {
            released.set(false);
            this.player.addEventListener(proxyListener);
            this.player.setSubtitleListener(proxyListener);

            if (surface != null) {
                this.player.setSurface(surface);
            }

            if (getPlayWhenReady()) {
                this.player.setPlayWhenReady(true);
            }
        }
    }

    public final void enablePositionUpdates(boolean enable) {
        setPositionUpdates(enable, 1000);
    }

    /**
     * The update loop starts immediately only if already ready; otherwise updateState starts it on
     * entering ready. Disabling ends the loop at its next message.
     */
    public final void setPositionUpdates(boolean enable, long intervalMs) {
        this.positionUpdatesEnabled = enable;
        this.positionIntervalMs = intervalMs;

        if (enable && state.isReady()) {
            // Removing first keeps only one update chain queued.
            handler.removeMessages(MSG_UPDATE_POSITION);
            handler.sendEmptyMessage(MSG_UPDATE_POSITION);
        }
    }

    public final void setState(State newState) {
        updateState(playWhenReady, newState);
    }

    /**
     * Follows the same rules as ConcretePlayer.updateState, but without a lock.
     */
    public final void updateState(boolean playWhenReady, State newState) {
        final boolean stateChanged = state != newState;
        final boolean playWhenReadyChanged = this.playWhenReady != playWhenReady;
        if (!stateChanged && !playWhenReadyChanged) return;

        Debug.verbose(tag, "setState: playWhenReady=" + playWhenReady + "(" + this.playWhenReady + ")" + ", " + "state=" + newState + "(" + state + "), " + "ready?" + ready);

        this.state = newState;
        this.playWhenReady = playWhenReady;

        if (newState == State.IDLE) {
            ready = false;
        }

        // The first non-IDLE state after IDLE marks ready, clears loadPending, fires onEnterReady
        // and seek-end, and starts position updates if enabled.
        if (ready || newState == State.IDLE) {
        } else {
            ready = true;
            loadPending = false;
            onEnterReady();
            getEventDispatcher().dispatchSeekEnd();

            if (positionUpdatesEnabled) {
                handler.sendEmptyMessage(MSG_UPDATE_POSITION);
            }
        }

        if (playWhenReadyChanged) {
            onPlayWhenReadyChanged(playWhenReady);
        }
        onStateChanged(playWhenReady, newState);

        getEventDispatcher().dispatchStateChanged(playWhenReady, newState);
    }

    /**
     * Returns whether the player is initialized and ready to player a media {@link Source}.
     *
     * @return {@code true} if the player is initialized. {@code false} otherwise.
     */
    @UiThread
    @Override
    public boolean isPrepared() {
        if (player != null) {
            return player.isPrepared();
        }
        return false;
    }

    /**
     * Captures current frame.
     *
     * @param defaultBitmap the bitmap passed to the decorated player.
     * @return the captured frame, or {@code null} if there is no player.
     */
    @UiThread
    @Override
    public Bitmap captureFrame(Bitmap defaultBitmap) {
        return player != null ? player.captureFrame(defaultBitmap) : null;
    }

    /**
     * Returns the estimated percentage of the total duration that has been buffered.
     *
     * @return An estimate of the percentage (0-100) that has been buffered.
     */
    @UiThread
    @Override
    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    /**
     * Returns the estimated stream position that has been buffered, in milliseconds.
     * This value may change as playback progresses. Use {@link #getCurrentPosition()} to query the current position.
     */
    @UiThread
    @Override
    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0;
    }

    /**
     * Returns the current playback position, in milliseconds.
     *
     * @return The current playback position in milliseconds, or 0 if there is no player.
     */
    @UiThread
    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * Returns the duration of the current {@link Source}, in milliseconds.
     *
     * @return The duration in milliseconds, or 0 if there is no player.
     */
    @UiThread
    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Returns whether the player should start playback
     * immediately when all of the player's associated resources have been initialized.
     *
     * @return {@code true} if the player is started to be played, {@code false} otherwise.
     */
    @UiThread
    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Returns the current {@link State} of the player.
     *
     * @return The state.
     */
    @AnyThread
    @Override
    public final NPlayer.State getPlaybackState() {
        return state;
    }

    @UiThread
    @Override
    public float getVolume() {
        if (player != null) {
            volume = player.getVolume();
        }
        return volume;
    }

    /**
     * Removes a {@link EventListener} from the player.
     *
     * @param listener the listener to unregister.
     * @see #addEventListener(EventListener)
     */
    @UiThread
    @Override
    public final void removeEventListener(@NonNull EventListener listener) {
        proxyEventDispatcher.remove(listener);
    }

    /**
     * Returns the decorated {@link NPlayer}.
     */
    @SuppressWarnings("NullableProblems")
    @AnyThread
    @Override
    public NPlayer getDecoratedPlayer() {
        return getPlayer();
    }

    /**
     * Sets the player to decorate and returns this.
     */
    @AnyThread
    @Override
    public final NPlayer.Decoratable decorate(NPlayer player) {
        setPlayer(player);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public void setOption(int category, String value) {
        if (player != null) {
            player.setOption(category, value);
        }
    }

    /**
     * Load a {@link Source} to the player.
     *
     * @param source The {@link Source} to play.
     */
    @UiThread
    @Override
    public void setSource(Source source) {
        // Clears released so the next release() releases the decorated player again.
        released.set(false);
        this.source = source;

        loadPending = true;
        loadSource(source);

        this.source = source;
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public List<TrackInfo> getTrackInfos(int trackType) {
        return player == null ? Collections.emptyList() : player.getTrackInfos(trackType);
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Nullable
    @Override
    public TrackInfo getTrackInfo(int index) {
        return player == null ? null : player.getTrackInfo(index);
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public boolean isLive() {
        // With no player attached, reports true while a load is pending.
        return player != null ? player.isLive() : loadPending;
    }

    /**
     * Adds a {@link EventListener} to receive events from the player, unless it is already registered.
     * <p>
     * Note that the registered listener will be called in the same thread of the player thread in UI thread.
     *
     * @param listener the listener to register.
     * @see #removeEventListener(EventListener)
     */
    @UiThread
    @Override
    public final void addEventListener(@NonNull EventListener listener) {
        if (proxyEventDispatcher.contains(listener)) return;
        proxyEventDispatcher.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public Object invoke(String method, Object... args) {
        return player != null ? player.invoke(method, args) : null;
    }

    /**
     * Resets the player and, on the first call since the last {@link #setSource(Source)} or
     * attached player, releases the decorated player and drops it.
     */
    @UiThread
    @Override
    public void release() {
        // Dispatches IDLE with playWhenReady false before clearing fields.
        updateState(false, State.IDLE);
        resetInternal();

        // Only the first release after construction, a setSource or attaching a player releases and
        // drops the player; later calls only reset.
        if (released.compareAndSet(false, true)) {
            if (player != null) {
                player.release();
            }
            surface = null;
            player = null;

            onReleased();
        }
    }

    @UiThread
    @Override
    public void reset() {
        updateState(false, State.IDLE);
        resetInternal();
    }

    /**
     * Seeks to a position specified in milliseconds in the current media item.
     *
     * @param msec The seek position in the current media item.
     */
    @UiThread
    @Override
    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
        } else {
            seekPosition = msec;
        }
    }

    @UiThread
    @Override
    public void setPlayWhenReady(boolean value) {
        if (player != null) {
            player.setPlayWhenReady(value);
        } else {
            // Without a player the flag is kept locally; setPlayer pushes it to the next player
            // when it is true.
            updateState(value, state);
        }
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public final void setSubtitleListener(@Nullable SubtitleListener listener) {
        // Holds a single listener that is replaced on each call; null clears it.
        proxyEventDispatcher.listener = listener;
    }

    /**
     * Sets a {@link Surface} to be rendered by the player for the video output.
     *
     * @param surface The {@link Surface}.
     */
    @UiThread
    @Override
    public void setSurface(Object surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Sets the volume, with 0 being silence and 1 being unity gain.
     *
     * @param volume The volume.
     */
    @UiThread
    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Stops the playback.
     */
    @UiThread
    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public final void dispatchSubtitle(Subtitle subtitle) {
        proxyEventDispatcher.onSubtitle(subtitle);
    }

    public final EventDispatcher getEventDispatcher() {
        return proxyEventDispatcher;
    }

    public final NPlayer getPlayer() {
        return this.player;
    }

    public final Source getSource() {
        return source;
    }

    /**
     * player.reset and onReset run only when there was something to reset, but the fields are
     * cleared either way, including positionUpdatesEnabled.
     */
    private boolean resetInternal() {
        boolean reset = source != null || state != State.IDLE || loadPending || ready;

        resetFields();
        if (reset) {
            if (player != null) {
                player.reset();
            }
            onReset();
        }
        return reset;
    }

    private void resetFields() {
        source = null;
        volume = 1;
        seekPosition = C.TIME_UNSET;
        lastPosition = C.TIME_UNSET;
        state = State.IDLE;

        ready = loadPending = playWhenReady = false;
        positionUpdatesEnabled = false;
    }

    /**
     * {@inheritDoc}
     */
    @Deprecated
    @Override
    public NPlayer.Factory getFactory() {
        return null;
    }

    /**
     * Ignored.
     */
    @Deprecated
    public void setFactory(NPlayer.Factory factory) {
    }

    /**
     * Handles the periodic position update messages.
     */
    public class MessageHandler implements Handler.Callback {

        private MessageHandler() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_POSITION) {
                // The loop stops without rescheduling once the player is no longer ready or
                // updates are disabled.
                if (state.isReady() && positionUpdatesEnabled) {
                    long pos = getCurrentPosition();
                    // A negative lastPosition (TIME_UNSET) forces the first report; after that,
                    // only changed positions are reported.
                    if (lastPosition < 0 || lastPosition != pos) {
                        lastPosition = pos;
                        onPositionChanged(pos);
                    }
                    handler.removeMessages(MSG_UPDATE_POSITION);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_POSITION, positionIntervalMs);
                }
                return true;
            }

            return false;
        }
    }

    public class ProxyEventDispatcher extends EventDispatcher implements SubtitleListener {

        private SubtitleListener listener;

        public ProxyEventDispatcher(Handler initialDispatchHandler) {
            super(initialDispatchHandler);
        }

        private void notifySubtitleListener(Subtitle subtitle) {
            final SubtitleListener listener = this.listener;
            if (listener != null) {
                listener.onSubtitle(subtitle);
            }
        }

        @Override
        public void onSubtitle(final Subtitle subtitle) {
            // Delivered inline on the handler thread, otherwise posted to it. The listener field
            // is read once into a local.
            if (DecoratablePlayer.this.handler.getLooper() == Looper.myLooper()) {
                final SubtitleListener listener = this.listener;
                if (listener != null) {
                    listener.onSubtitle(subtitle);
                }
            } else {
                DecoratablePlayer.this.handler.post(() -> notifySubtitleListener(subtitle));
            }
        }
    }

    /**
     * Attached to the decorated player. Each callback first calls a hook method, and a true result
     * swallows the event.
     */
    public class ProxyListener implements EventListener, SubtitleListener {

        private ProxyListener() {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float scale) {
            if (DecoratablePlayer.this.onVideoSizeChanged(width, height, scale)) return;
            proxyEventDispatcher.dispatchVideoSizeChanged(width, height, scale);
        }

        @Override
        public void onError(@NonNull NPlayerException e) {
            if (onError2(e)) return;
            proxyEventDispatcher.dispatchError(e);
        }

        @Override
        public void onCustomEvent(@NonNull String msg, @Nullable Bundle extra) {
            if (DecoratablePlayer.this.onCustomEvent(msg, extra)) return;
            proxyEventDispatcher.dispatchMessage(msg, extra);
        }

        @Override
        public void onInfo(int event, Bundle extra) {
            if (DecoratablePlayer.this.onInfo(event, extra)) return;
            proxyEventDispatcher.dispatchEvent(event, extra);
        }

        /**
         * Media-ended events from the decorated player are not forwarded.
         */
        @Override
        public void onMediaEnded() {
        }

        @Override
        public void onStarted() {
            if (onPrepared2()) return;
            // A started event from the decorated player is forwarded as buffering end.
            proxyEventDispatcher.dispatchBufferingEnd();
        }

        @Override
        public void onRenderedFirstFrame() {
            if (onFirstFrameRendered()) return;
            proxyEventDispatcher.dispatchRenderedFirstFrame();
        }

        /**
         * Applies the decorated player's state unless {@link #onStateChangeRequested(boolean, State)} handles it.
         *
         * @param playWhenReady the playWhenReady flag
         * @param state         the {@link State}
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, State state) {
            if (onStateChangeRequested(playWhenReady, state)) return;
            // The decorated player's state becomes this player's state, with the same change and
            // ready rules.
            updateState(playWhenReady, state);
        }

        @Override
        public void onSubtitle(@NonNull Subtitle subtitle) {
            if (DecoratablePlayer.this.onSubtitle(subtitle)) return;
            proxyEventDispatcher.onSubtitle(subtitle);
        }
    }
}
