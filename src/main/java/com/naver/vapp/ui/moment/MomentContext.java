package com.naver.vapp.ui.moment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.vapp.base.playback.zentemex.error.PlaybackExceptionCoverterKt;
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Per-moment state shared between fragments: observable player values, plus an action stream going
 * to the player and an event stream coming back.
 */
public class MomentContext {
    /**
     * Process-wide cache; entries stay in it until they are released.
     */
    private static final Cache sharedCache = new Cache();
    private final PublishSubject<Action> actions;
    private final PublishSubject<Event> events;
    public final ObservableValue<List<TrackInfo>> tracks = ObservableValue.create(Collections.emptyList());
    public final ObservableValue<String> subtitleText = ObservableValue.create(Null.empty);
    public final ObservableValue<List<MediaText>> mediaTexts = ObservableValue.create(Collections.emptyList());
    public final ObservableValue<ZenteMex.State> playerState = ObservableValue.create(ZenteMex.State.IDLE);
    /**
     * A duration of -1 stands for a duration that is not yet known.
     */
    public final ObservableValue<PlaybackPosition> playbackPosition = new ObservableValue<>(PlaybackPosition.of(0, 0, -1));
    public final ObservableValue<Boolean> controlsVisible = ObservableValue.createEmpty();
    public final ObservableValue<Boolean> muted = ObservableValue.createEmpty();
    /**
     * Null.nullException is a sentinel for "no error", so compare against it and not against null.
     */
    public final ObservableValue<ZenteMexException> playerError = ObservableValue.create(Null.nullException);
    /**
     * Network state of the device, refreshed by the playback fragment on every network change.
     */
    public final ObservableValue<Boolean> wifiConnected = ObservableValue.create(false);
    public final ObservableValue<Boolean> networkAvailable = ObservableValue.create(false);

    public static class Action {
        public static final int ACTION_TYPE_1 = 1;
        public static final int ACTION_TYPE_10 = 10;
        public static final int ACTION_TYPE_11 = 11;
        public static final int ACTION_TYPE_12 = 12;
        public static final int ACTION_TYPE_13 = 13;
        public static final int ACTION_TYPE_14 = 14;
        public static final int ACTION_TYPE_15 = 15;
        public static final int ACTION_TYPE_16 = 16;
        public static final int ACTION_TYPE_2 = 2;
        public static final int ACTION_TYPE_3 = 3;
        public static final int ACTION_TYPE_4 = 4;
        public static final int ACTION_TYPE_5 = 5;
        public static final int ACTION_TYPE_6 = 6;
        public static final int ACTION_TYPE_7 = 7;
        public static final int ACTION_TYPE_8 = 8;
        public static final int ACTION_TYPE_9 = 9;
        public long argPosition;
        public final int type;
        public Object payload;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }

        public Action(int type) {
            this.type = type;
        }

        public Action(int type, long argPosition) {
            this(type);
            this.argPosition = argPosition;
            // Position actions carry no payload.
            this.payload = null;
        }

        public Action(int type, Object payload) {
            this(type);
            this.argPosition = 0L;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static class Cache {
        public final Map<Integer, MomentContext> contextsByNumber;
        public final Object lock;
        private final Map<Integer, WeakReference<Context>> ownersByNumber = new HashMap<>();

        public Cache() {
            this.lock = new Object();
            this.contextsByNumber = new HashMap<>();
        }

        /**
         * Lookup and insertion happen under one lock, so concurrent callers asking for the same
         * number receive a single instance.
         */
        public MomentContext getOrCreate(Context context, int number) {
            MomentContext momentContext;
            synchronized (this.lock) {
                momentContext = this.contextsByNumber.get(Integer.valueOf(number));
                if (momentContext == null) {
                    // The first caller's Context seeds the window-focus flag and is weakly recorded
                    // as the owner used by release.
                    momentContext = new MomentContext(context);
                    this.contextsByNumber.put(Integer.valueOf(number), momentContext);
                    this.ownersByNumber.put(Integer.valueOf(number), new WeakReference<>(context));
                }
            }
            return momentContext;
        }

        public void release(Context context) {
            synchronized (this.lock) {
                // Removes every entry whose recorded owner is the given Context.
                Iterator<Map.Entry<Integer, WeakReference<Context>>> it = this.ownersByNumber.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, WeakReference<Context>> entry = it.next();
                    if (entry.getValue().get() == context) {
                        this.contextsByNumber.remove(entry.getKey());
                        it.remove();
                    }
                }
            }
        }

        public int size() {
            // Read without the lock, so the count can be stale while another thread modifies the
            // map.
            return this.contextsByNumber.size();
        }
    }

    public enum Event {
        PLAYER_RESET,
        PLAYER_PREPARING,
        PLAYER_RENDERED_1ST_FRAME,
        TAP
    }

    public static class PlaybackPosition {
        public final long bufferedPosition;
        public final long duration;
        public final long position;

        public PlaybackPosition(long position, long bufferedPosition, long duration) {
            this.position = position;
            this.bufferedPosition = bufferedPosition;
            this.duration = duration;
        }

        public static PlaybackPosition of(long position, long bufferedPosition, long duration) {
            return new PlaybackPosition(position, bufferedPosition, duration);
        }

        @Override
        public boolean equals(Object obj) {
            // equals is overridden without hashCode, so avoid using instances as hash keys.
            return this == obj || ((obj instanceof PlaybackPosition) && this.position == ((PlaybackPosition) obj).position && this.bufferedPosition == ((PlaybackPosition) obj).bufferedPosition && this.duration == ((PlaybackPosition) obj).duration);
        }

        @Override
        public String toString() {
            return "PlaybackPosition{position=" + this.position + ", bufferedPosition=" + this.bufferedPosition + ", duration=" + this.duration + '}';
        }
    }

    public static class PlaybackState {
        public final boolean playWhenReady;
        public final NPlayer.State state;

        public PlaybackState(NPlayer.State state, boolean playWhenReady) {
            this.state = state;
            this.playWhenReady = playWhenReady;
        }

        @Override
        public String toString() {
            return "PlaybackState{" + this.state + ", playWhenReady=" + this.playWhenReady + '}';
        }
    }

    @SuppressLint({"CheckResult"})
    public MomentContext(Context context) {
        PublishSubject<Action> actionSubject = PublishSubject.create();
        this.actions = actionSubject;
        this.events = PublishSubject.create();
        if (context instanceof RxActivity) {
            // Records the activity's current window focus in shared state at creation.
            MomentSharedContext.setHasFocus(((RxActivity) context).hasWindowFocus());
        }
    }

    public static MomentContext obtain(Context context, int number) {
        return sharedCache.getOrCreate(context, number);
    }

    // Resets every public ObservableValue field of this context.
    public void notifyObservers() {
        // Covers only public fields whose declared type is exactly ObservableValue; subclasses of
        // it and non-public fields are skipped.
        for (Field field : getClass().getFields()) {
            if (field.getType() == ObservableValue.class) {
                try {
                    ((ObservableValue) field.get(this)).reset();
                } catch (Exception e) {
                    // A failure on one field is logged and the remaining fields are still reset.
                    e.printStackTrace();
                }
            }
        }
    }

    public Observable<Event> observeEvents() {
        return this.events;
    }

    public Observable<Action> observeActions(final int... types) {
        // Passing no types returns the unfiltered stream.
        if (types.length == 0) {
            return this.actions;
        }
        // A linear scan over types for each action; any match lets the action through.
        return this.actions.filter(action -> {
            for (int type : types) {
                if (action.type == type) {
                    return true;
                }
            }
            return false;
        });
    }

    public void postEvent(Event event) {
        this.events.onNext(event);
    }

    public PlaybackPosition requestPosition() {
        // Asks the player to refresh the position, but PublishSubject delivery is synchronous, so
        // this returns whatever value is current once the subscribers have run and may be stale if
        // the update arrives asynchronously.
        this.actions.onNext(new Action(14));
        return this.playbackPosition.get();
    }

    public void seekBackward(int position) {
        this.actions.onNext(new Action(3, position));
    }

    public void seekForward(int position) {
        this.actions.onNext(new Action(4, position));
    }

    public void seekTo(int position) {
        this.actions.onNext(new Action(5, position));
    }

    public void setPlaybackPosition(int position) {
        this.actions.onNext(new Action(1, position));
    }

    /**
     * Called once playerError is set for a failed load: the page at that position is paused
     * (action 4, which the moment video fragment handles as pause).
     */
    public void reportErrorAt(int position) {
        this.actions.onNext(new Action(4, position));
    }

    public void selectTrack(String trackId) {
        this.actions.onNext(new Action(15, trackId));
    }

    public UiPlaybackError getPlaybackError() {
        ZenteMexException zenteMexException = this.playerError.get();
        // A reference check against the sentinel: no error gives null.
        if (zenteMexException == Null.nullException) {
            return null;
        }
        return PlaybackExceptionCoverterKt.convertTo(zenteMexException, false, NetworkUtil.getInstance().isNetworkAvailable());
    }

    public boolean isActive() {
        ZenteMex.State state = this.playerState.get();
        switch (state) {
            // Paused and buffering states also count as active; only the other states return
            // false.
            case PLAYING:
            case PAUSED:
            case BUFFERING:
                return true;
            default:
                return false;
        }
    }

    public boolean isPlaying() {
        return this.playerState.get() == ZenteMex.State.PLAYING;
    }
}
