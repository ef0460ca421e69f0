package com.naver.media.nplayer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.List;

/**
 * Base player whose media operations throw UnsupportedOperationException unless a subclass
 * overrides them. It tracks state and playWhenReady and sends events through dispatchers bound to
 * a single Handler.
 */
public class ConcretePlayer implements NPlayer {

    private final Handler handler;
    private final SubtitleDispatcher subtitleDispatcher;
    private final EventDispatcher eventDispatcher;

    private boolean ready;
    private boolean playWhenReady;
    private State state;

    /**
     * Guards state and playWhenReady so getPlaybackState can be read from any thread. The ready
     * flag is not covered by this lock.
     */
    private final Object stateLock = new Object();

    @UiThread
    public ConcretePlayer(@Nullable Looper looper) {
        // Falls back to the calling thread's looper, then to the main looper, so a Handler is
        // always created even on a thread without a looper.
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
        }
        handler = new Handler(looper);
        eventDispatcher = new EventDispatcher(handler);
        subtitleDispatcher = new SubtitleDispatcher(handler);
        state = State.IDLE;
    }

    /**
     * Notifies the {@link EventListener} that the player's state has changed.
     */
    @UiThread
    public final void setPlaybackState(@NonNull State newState) {
        updateState(playWhenReady, newState);
    }

    /**
     * Nothing is dispatched when both values are unchanged, so repeated reports of the same pair
     * stay silent.
     */
    @UiThread
    public final void updateState(boolean playWhenReady, @NonNull State newState) {
        final boolean stateChanged, playWhenReadyChanged;
        synchronized (stateLock) {
            stateChanged = state != newState;
            playWhenReadyChanged = this.playWhenReady != playWhenReady;
            // The comparison and both writes below happen under one lock hold, so a concurrent
            // reader never sees a half-updated pair.
            if (!stateChanged && !playWhenReadyChanged) return;

            Debug.verbose(getClass().getSimpleName(), "setState: playWhenReady=" + playWhenReady + "(" + this.playWhenReady + ")" + ", " + "state=" + newState + "(" + state + "), " + "ready?" + ready);

            this.state = newState;
            this.playWhenReady = playWhenReady;
        }

        // Entering IDLE clears ready, so the next non-IDLE state counts as becoming ready again.
        if (newState == State.IDLE) {
            ready = false;
        }

        // The first non-IDLE state after construction or IDLE fires onReady and a seek-end event
        // once. For example, IDLE to BUFFERING fires them, while a following BUFFERING to READY
        // does not.
        if (ready || newState == State.IDLE) {
        } else {
            ready = true;
            onReady();
            getEventDispatcher().dispatchSeekEnd();
        }

        // Subclass hooks run before listeners are notified, so subclasses see the new values
        // first.
        if (playWhenReadyChanged) {
            onPlayWhenReadyChanged(this.playWhenReady);
        }
        onStateChanged(this.playWhenReady, newState);

        getEventDispatcher().dispatchStateChanged(this.playWhenReady, newState);
    }

    public void onReady() {
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    public void onStateChanged(boolean playWhenReady, State state) {
    }

    /**
     * Adds a {@link Subtitle} to be dispatched to {@link SubtitleListener#onSubtitle(Subtitle)}.
     */
    @UiThread
    public final void addSubtitle(@NonNull Subtitle subtitle) {
        subtitleDispatcher.dispatchSubtitle(subtitle);
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public Bitmap captureFrame(@Nullable Bitmap defaultBitmap) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns whether the player is initialized and ready to player a media {@link Source}.
     *
     * @return {@code true} if the player is initialized. {@code false} otherwise.
     */
    @UiThread
    @Override
    public boolean isPrepared() {
        // Always false in this base class; subclasses report their own readiness.
        return false;
    }

    /**
     * Returns the estimated percentage of the total duration that has been buffered.
     *
     * @return An estimate of the percentage (0-100) that has been buffered.
     */
    @UiThread
    @Override
    public int getBufferedPercentage() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the estimated stream position that has been buffered, in milliseconds.
     * This value may change as playback progresses. Use {@link #getCurrentPosition()} to query the current position.
     */
    @UiThread
    @Override
    public long getBufferedPosition() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the current playback position, in milliseconds.
     *
     * @return The current playback position in milliseconds.
     */
    @UiThread
    @Override
    public long getCurrentPosition() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the duration of the current {@link Source}, in milliseconds.
     *
     * @return The duration in milliseconds.
     */
    @UiThread
    @Override
    public long getDuration() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns whether the player should start playback
     * immediately when all of the player's associated resources have been initialized.
     *
     * @return {@code true} if the player is started to be played, {@code false} otherwise.
     */
    @UiThread
    @Override
    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Returns the current {@link NPlayer.State} of the player.
     *
     * @return The state.
     */
    @AnyThread
    @NonNull
    @Override
    public State getPlaybackState() {
        synchronized (stateLock) {
            return state;
        }
    }

    @UiThread
    @Override
    public float getVolume() {
        throw new UnsupportedOperationException();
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
        eventDispatcher.remove(listener);
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public void setOption(int category, @NonNull String optionalParameters) {
        throw new UnsupportedOperationException();
    }

    /**
     * Load a {@link Source} to the player.
     *
     * @param source The {@link Source} to play.
     */
    @UiThread
    @Override
    public void setSource(Source source) {
        throw new UnsupportedOperationException();
    }

    @UiThread
    @Override
    public List<TrackInfo> getTrackInfos(int trackType) {
        throw new UnsupportedOperationException();
    }

    @UiThread
    @Override
    public TrackInfo getTrackInfo(int index) {
        throw new UnsupportedOperationException();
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
        // A listener that is already registered is not added a second time.
        if (eventDispatcher.contains(listener)) return;
        eventDispatcher.add(listener);
    }

    @UiThread
    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    @UiThread
    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    public final EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Seeks to a position specified in milliseconds in the current media item.
     *
     * @param positionMs The seek position in the current media item.
     */
    @UiThread
    @Override
    public void seekTo(long positionMs) {
        throw new UnsupportedOperationException();
    }

    @UiThread
    @Override
    public final void setPlayWhenReady(boolean value) {
        // Keeps the current state, so events are dispatched only when playWhenReady actually
        // changes.
        updateState(value, getPlaybackState());
    }

    @UiThread
    @Override
    public void setSubtitleListener(@Nullable SubtitleListener listener) {
        // Null removes every subtitle listener. A non-null listener is added alongside existing
        // ones rather than replacing them.
        if (listener == null) {
            subtitleDispatcher.clear();
        } else {
            subtitleDispatcher.add(listener);
        }
    }

    /**
     * Sets a {@link Surface} to be rendered by the player for the video output.
     *
     * @param surface The {@link Surface}.
     */
    @UiThread
    @Override
    public void setSurface(Object surface) {
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the volume, with 0 being silence and 1 being unity gain.
     *
     * @param volume The volume.
     */
    @UiThread
    @Override
    public void setVolume(float volume) {
        throw new UnsupportedOperationException();
    }

    /**
     * Stops the playback.
     */
    @UiThread
    @Override
    public void stop() {
        throw new UnsupportedOperationException();
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * Returns a string representation of the player.
     *
     * @return the class name of the player.
     */
    @AnyThread
    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @UiThread
    public final void loadUri(@NonNull Uri uri) {
        // Delegates to setSource, which throws here unless a subclass overrides it.
        setSource(new Source((uri)));
    }

    @UiThread
    public final void postOrRun(@NonNull Runnable r) {
        // Runs inline when already on the handler's thread, which keeps it ordered with other work
        // there; otherwise it is queued.
        if (handler.getLooper() == Looper.myLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /**
     * Returns the {@link Factory}.
     *
     * @return always {@code null}.
     * @deprecated will not be supported
     */
    @Deprecated
    @Override
    public Factory getFactory() {
        return null;
    }

    /**
     * Sets the {@link Factory}.
     * Just ignored.
     *
     * @param factory the {@link Factory} to set.
     * @deprecated will not be supported
     */
    @Deprecated
    @UiThread
    public void setFactory(Factory factory) {
    }

    /**
     * {@inheritDoc}
     */
    @UiThread
    @Override
    public boolean isLive() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object invoke(String method, Object... args) {
        return null;
    }

    public void onPlayWhenReadyUpdated(boolean playWhenReady) {
    }
}
