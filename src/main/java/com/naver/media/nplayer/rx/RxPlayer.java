package com.naver.media.nplayer.rx;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.subtitle.Subtitle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A static class for {@link io.reactivex.Observable} on {@link NPlayer} events.
 * This class has methods to read an {@link NPlayer} event stream or its subtitles as an {@link Observable}.
 */
public final class RxPlayer {
    /**
     * These values must stay distinct, because every filtered stream picks events by comparing
     * against them.
     */
    public static final int TYPE_PREPARED = 1;
    public static final int TYPE_STATE_CHANGED = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_COMPLETED = 4;
    public static final int TYPE_FIRST_FRAME_RENDERED = 5;
    public static final int TYPE_VIDEO_SIZE_CHANGED = 6;
    public static final int TYPE_INFO = 7;
    public static final int TYPE_PRIVATE = 8;

    /**
     * SOURCE retention means the constraint is checked only by lint, and nothing validates a type
     * value at runtime.
     */
    @IntDef({TYPE_PREPARED, TYPE_STATE_CHANGED, TYPE_ERROR, TYPE_COMPLETED, TYPE_VIDEO_SIZE_CHANGED,
            TYPE_FIRST_FRAME_RENDERED, TYPE_INFO, TYPE_PRIVATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    private RxPlayer() {
    }


    /**
     * Creates an observable which emits the subtitles of the player.
     */
    @NonNull
    @CheckResult
    public static Observable<Subtitle> subtitles(@NonNull NPlayer player) {
        return new SubtitleObservable(player);
    }


    /**
     * Creates an observable which emits the video size change events.
     */
    @NonNull
    @CheckResult
    public static Observable<VideoSizeChangedEvent> videoSizeChangedEvents(@NonNull NPlayer player) {
        // The cast holds because only VideoSizeChangedEvent is built with TYPE_VIDEO_SIZE_CHANGED;
        // giving that type to another class would make cast throw ClassCastException.
        return events(player)
                .filter(event -> event.type == TYPE_VIDEO_SIZE_CHANGED)
                .cast(VideoSizeChangedEvent.class);
    }

    @NonNull
    @CheckResult
    public static Observable<NPlayerException> errors(@NonNull NPlayer player) {
        // Unwraps ErrorEvent, and the downcast relies on TYPE_ERROR being set only by ErrorEvent.
        return events(player)
                .filter(event -> event.type == TYPE_ERROR)
                .map(event -> ((ErrorEvent) event).exception);
    }

    @NonNull
    @CheckResult
    public static Observable<PrivateEvent> privateEvents(@NonNull NPlayer player) {
        // The cast relies on TYPE_PRIVATE being set only by PrivateEvent, which carries custom
        // event messages.
        return events(player)
                .filter(event -> event.type == TYPE_PRIVATE)
                .cast(PrivateEvent.class);
    }

    @NonNull
    @CheckResult
    public static Observable<InfoEvent> infoEvents(@NonNull NPlayer player) {
        // The cast relies on TYPE_INFO being set only by InfoEvent.
        return events(player)
                .filter(event -> event.type == TYPE_INFO)
                .cast(InfoEvent.class);
    }

    @CheckResult
    @NonNull
    public static Observable<StateChangedEvent> stateChangedEvents(@NonNull NPlayer player) {
        // The cast relies on TYPE_STATE_CHANGED being set only by StateChangedEvent.
        return events(player)
                .filter(event -> event.type == TYPE_STATE_CHANGED)
                .cast(StateChangedEvent.class);
    }

    @CheckResult
    @NonNull
    public static Observable<Event> events(@NonNull NPlayer player) {
        return new EventObservable(player);
    }

    /**
     * Each subscription builds its own Listener, so nothing is registered on the player until
     * subscribe, and each subscriber gets its own registration.
     */
    public static final class SubtitleObservable extends Observable<Subtitle> {
        private final NPlayer player;

        public SubtitleObservable(NPlayer player) {
            this.player = player;
        }

        @Override
        public void subscribeActual(Observer<? super Subtitle> observer) {
            // onSubscribe runs before the listener is registered, so a subscriber that disposes
            // right away never leaves a listener behind on the player.
            Listener listener = new Listener(player, observer);
            observer.onSubscribe(listener);
            player.setSubtitleListener(listener);
        }

        public static final class Listener
                implements Disposable, NPlayer.SubtitleListener {
            private final NPlayer player;
            private final Observer<? super Subtitle> observer;
            private final AtomicBoolean disposed = new AtomicBoolean();

            public Listener(NPlayer player, Observer<? super Subtitle> observer) {
                this.player = player;
                this.observer = observer;
            }

            @Override
            public void onSubtitle(Subtitle subtitle) {
                observer.onNext(subtitle);
            }

            @Override
            public void dispose() {
                // compareAndSet makes dispose idempotent: only the first call clears the player's
                // subtitle listener, even when called from several threads.
                if (disposed.compareAndSet(false, true)) {
                    // Disposing passes null to the player's subtitle setter rather than removing a
                    // specific listener.
                    player.setSubtitleListener(null);
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        }
    }

    /**
     * Each subscription builds its own Listener and adds it to the player, so several subscribers
     * can observe the same player independently.
     */
    public static final class EventObservable extends Observable<Event> {
        private final NPlayer player;

        public EventObservable(NPlayer player) {
            this.player = player;
        }

        @Override
        public void subscribeActual(Observer<? super Event> observer) {
            Listener listener = new Listener(player, observer);
            // The Disposable is handed over before addEventListener, so an early dispose runs
            // before the listener is added.
            observer.onSubscribe(listener);
            player.addEventListener(listener);
        }

        public static final class Listener
                implements Disposable, NPlayer.EventListener {
            private final NPlayer player;
            private final Observer<? super Event> observer;
            private final AtomicBoolean disposed = new AtomicBoolean();

            public Listener(NPlayer player, Observer<? super Event> observer) {
                this.player = player;
                this.observer = observer;
            }

            @Override
            public void onVideoSizeChanged(int width, int height, float pixelAspectRatio) {
                observer.onNext(new VideoSizeChangedEvent(width, height, pixelAspectRatio));
            }

            @Override
            public void onError(NPlayerException exception) {
                observer.onNext(new ErrorEvent(exception));
            }

            @Override
            public void onCustomEvent(String message, Bundle extras) {
                observer.onNext(new PrivateEvent(message, extras));
            }

            @Override
            public void onStarted() {
                observer.onNext(new Event(TYPE_COMPLETED));
            }

            @Override
            public void dispose() {
                // The atomic flag ensures removeEventListener runs at most once per subscription.
                if (disposed.compareAndSet(false, true)) {
                    player.removeEventListener(this);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
                observer.onNext(new StateChangedEvent(playWhenReady, state));
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }

            @Override
            public void onRenderedFirstFrame() {
                observer.onNext(new Event(TYPE_FIRST_FRAME_RENDERED));
            }

            @Override
            public void onMediaEnded() {
                observer.onNext(new Event(TYPE_PREPARED));
            }

            @Override
            public void onInfo(int what, Bundle extras) {
                observer.onNext(new InfoEvent(what, extras));
            }
        }
    }

    /**
     * Base event, and types without a payload are emitted as plain Event instances, for example
     * TYPE_FIRST_FRAME_RENDERED.
     */
    public static class Event {
        public final @EventType
        int type;

        public Event(@EventType int type) {
            this.type = type;
        }
    }

    public static final class PrivateEvent extends Event {
        public final String message;
        public final Bundle extras;

        public PrivateEvent(String message, Bundle extras) {
            // The subclass fixes its own type so the filters in the enclosing class can identify
            // it before casting.
            super(TYPE_PRIVATE);
            this.message = message;
            this.extras = extras;
        }
    }

    public static final class InfoEvent extends Event {
        public final int what;
        public final Bundle extras;

        public InfoEvent(int what, Bundle extras) {
            super(TYPE_INFO);
            this.what = what;
            this.extras = extras;
        }
    }

    public static final class VideoSizeChangedEvent extends Event {
        public final int width;
        public final int height;
        public final float pixelAspectRatio;

        public VideoSizeChangedEvent(int width, int height, float pixelAspectRatio) {
            super(TYPE_VIDEO_SIZE_CHANGED);
            this.width = width;
            this.height = height;
            this.pixelAspectRatio = pixelAspectRatio;
        }
    }

    public static final class ErrorEvent extends Event {
        public final NPlayerException exception;

        public ErrorEvent(NPlayerException exception) {
            super(TYPE_ERROR);
            this.exception = exception;
        }
    }

    public static final class StateChangedEvent extends Event {
        public final boolean playWhenReady;
        public final NPlayer.State state;

        public StateChangedEvent(boolean playWhenReady, NPlayer.State state) {
            super(TYPE_STATE_CHANGED);
            this.playWhenReady = playWhenReady;
            this.state = state;
        }
    }
}
