package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.IntDef;

import com.naver.media.nplayer.NPlayer;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;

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

import tv.vlive.feature.playback.zentemex.error.PlaybackExceptionsKt;
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.TrackInfo;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

/**
 * Shared playback state and a command channel for one moment screen. Instances come from
 * getInstance and are reused per contextId, so values outlive a single fragment.
 */
public class MomentContext {
    private static final Cache cache = new Cache();

    public final ObservableValue<List<TrackInfo>> trackInfos = ObservableValue.of(Collections.emptyList());
    public final ObservableValue<String> text = ObservableValue.of("");
    public final ObservableValue<List<MediaText>> mediaTexts = ObservableValue.of(Collections.emptyList());
    public final ObservableValue<ZenteMex.State> playerState = ObservableValue.of(ZenteMex.State.IDLE);
    /**
     * A duration of -1 marks that no real duration has arrived yet.
     */
    public final ObservableValue<PlaybackPosition> playbackPosition = new ObservableValue<>(PlaybackPosition.of(0L, 0L, -1L));
    /**
     * Marked to be skipped by a reset, so the mute and pause choices carry over between moments.
     */
    @V2PlaybackContext.IgnoreReset
    public final ObservableValue<Boolean> muted = new ObservableValue<>();
    @V2PlaybackContext.IgnoreReset
    public final ObservableValue<Boolean> paused = new ObservableValue<>();
    /**
     * Null.EXCEPTION stands for "no error"; getPlaybackError compares against it by identity.
     */
    public final ObservableValue<ZenteMexException> playbackException = ObservableValue.of(Null.EXCEPTION);

    private final PublishSubject<Event> eventSubject = PublishSubject.create();
    private final PublishSubject<Action> actionSubject = PublishSubject.create();

    @SuppressLint("CheckResult")
    public MomentContext(Context context) {
        // Only an RxActivity can report window focus; any other context leaves the shared enabled
        // flag untouched.
        if (context instanceof RxActivity) {
            MomentSharedContext.setEnabled(((RxActivity) context).hasWindowFocus());
        }
    }

    public void postEvent(Event event) {
        eventSubject.onNext(event);
    }

    public void seekToPage(int position) {
        actionSubject.onNext(new Action(Action.SEEK_TO_PAGE, position));
    }

    /**
     * Returns the value held before the request, since nothing here waits for a subscriber to
     * answer. The fresh position only shows up later through playbackPosition.
     */
    public PlaybackPosition requestPlaybackPosition() {
        actionSubject.onNext(new Action(Action.REQUEST_PLAYBACK_POSITION));
        return playbackPosition.getValue();
    }

    public void selectMoment(int position) {
        actionSubject.onNext(new Action(Action.SELECT_MOMENT, position));
    }

    /**
     * Treats buffering as active, so a stall during playback still counts; IDLE and every other
     * state return false.
     */
    public boolean isActive() {
        ZenteMex.State state = playerState.getValue();
        switch (state) {
            case PLAYING:
            case PAUSED:
            case BUFFERING:
                return true;
        }
        return false;
    }

    /**
     * Walks the public fields and resets each ObservableValue to its initial value, skipping
     * fields marked IgnoreReset such as muted and paused. A field that cannot be read is
     * logged and skipped.
     */
    public void resetValues() {
        for (Field field : MomentContext.class.getFields()) {
            if (field.getType() == ObservableValue.class
                    && !field.isAnnotationPresent(V2PlaybackContext.IgnoreReset.class)) {
                try {
                    ((ObservableValue) field.get(this)).resend();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Observable<Event> getEvents() {
        return eventSubject;
    }

    /**
     * Returns null when no exception is held, so callers must check before reading the reason.
     */
    public UiPlaybackError getPlaybackError() {
        ZenteMexException e = playbackException.getValue();
        if (e == Null.EXCEPTION) {
            return null;
        }
        return PlaybackExceptionsKt.convertTo(e, false, NetworkUtil.isNetworkAvailable());
    }

    public boolean isPlaying() {
        return playerState.getValue() == ZenteMex.State.PLAYING;
    }

    public static MomentContext getInstance(Context context, int contextId) {
        return cache.getOrCreate(context, contextId);
    }

    public void setVolume(int volume) {
        actionSubject.onNext(new Action(Action.SET_VOLUME, volume));
    }

    /**
     * With no types given, every action passes through; otherwise only actions whose type is in
     * the list pass.
     */
    public Observable<Action> getActionsOf(@Action.Type int... types) {
        if (types.length == 0) {
            return actionSubject;
        }
        return actionSubject.filter(action -> {
            for (@Action.Type int type : types) {
                if (action.type == type) {
                    return true;
                }
            }
            return false;
        });
    }

    public void setLayout(int layout) {
        actionSubject.onNext(new Action(Action.SET_LAYOUT, layout));
    }

    public void sendTag(String tag) {
        actionSubject.onNext(new Action(Action.SEND_TAG, tag));
    }

    public static class PlaybackPosition {
        /** the playback position */
        public final long position;

        /** the buffered position */
        public final long bufferedPosition;

        /** the duration */
        public final long duration;

        /**
         * All three values are stored as given with no range check.
         */
        public PlaybackPosition(long position, long bufferedPosition, long duration) {
            this.position = position;
            this.bufferedPosition = bufferedPosition;
            this.duration = duration;
        }

        public static PlaybackPosition of(long position, long bufferedPosition, long duration) {
            return new PlaybackPosition(position, bufferedPosition, duration);
        }

        /**
         * Compares by value, so posting an equal position can be recognized as a repeat. hashCode
         * is not overridden to match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof PlaybackPosition) {
                PlaybackPosition other = ((PlaybackPosition) obj);
                return this.position == other.position
                        && this.bufferedPosition == other.bufferedPosition
                        && this.duration == other.duration;
            }
            return false;
        }

        @Override
        public String toString() {
            return "PlaybackPosition{" +
                    "position=" + position +
                    ", bufferedPosition=" + bufferedPosition +
                    ", duration=" + duration +
                    '}';
        }
    }

    public static class PlaybackState {
        public final NPlayer.State state;
        public final boolean playWhenReady;

        public PlaybackState(NPlayer.State state, boolean playWhenReady) {
            this.state = state;
            this.playWhenReady = playWhenReady;
        }

        @Override
        public String toString() {
            return "PlaybackState{" +
                    state +
                    ", playWhenReady=" + playWhenReady +
                    '}';
        }
    }

    /**
     * A command for whoever subscribes through getActionsOf. A number goes in value and payload
     * stays null; an object goes in payload and value stays 0.
     */
    public static class Action {
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({SELECT_MOMENT,
                TYPE_2,
                SEEK_TO_PAGE,
                SET_LAYOUT,
                SET_VOLUME,
                TYPE_6,
                TYPE_7,
                TYPE_8,
                TYPE_9,
                TYPE_10,
                TYPE_11,
                TYPE_12,
                TYPE_13,
                REQUEST_PLAYBACK_POSITION,
                SEND_TAG,
                TYPE_16
        })
        public @interface Type {
        }

        public final @Type
        int type;
        public long value;
        public Object payload;

        Action(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        public static final int SELECT_MOMENT = 1;
        public static final int TYPE_2 = 2;
        public static final int SEEK_TO_PAGE = 3;
        public static final int SET_LAYOUT = 4;
        public static final int SET_VOLUME = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
        public static final int TYPE_9 = 9;
        public static final int TYPE_10 = 10;
        public static final int TYPE_11 = 11;
        public static final int TYPE_12 = 12;
        public static final int TYPE_13 = 13;
        public static final int REQUEST_PLAYBACK_POSITION = 14;
        public static final int SEND_TAG = 15;
        public static final int TYPE_16 = 16;

        public Action(@Type int type, long value) {
            this(type);
            this.value = value;
            this.payload = null;
        }

        public Action(@Type int type, Object payload) {
            this(type);
            this.value = 0L;
            this.payload = payload;
        }
    }

    public enum Event {
        PLAYER_RESET,
        PLAYER_PREPARING,
        PLAYER_RENDERED_1ST_FRAME,
        TAP,
    }

    /**
     * Holds one MomentContext per integer id, guarded by lock, so two threads asking for the same
     * id get the same instance.
     */
    private static class Cache {
        final Object lock = new Object();
        final Map<Integer, MomentContext> contexts = new HashMap<>();
        private final Map<Integer, WeakReference<Context>> owners = new HashMap<>();

        MomentContext getOrCreate(Context context, int id) {
            synchronized (lock) {
                MomentContext mc = contexts.get(id);
                if (mc == null) {
                    // Only the context given on the first request for an id is used, and it is
                    // weakly recorded as the owner used by remove; later calls with another
                    // context get the existing instance.
                    mc = new MomentContext(context);
                    contexts.put(id, mc);
                    owners.put(id, new WeakReference<>(context));
                }
                return mc;
            }
        }

        int size() {
            return this.contexts.size();
        }

        /**
         * Removes every entry whose recorded owner is the given Context.
         */
        void remove(Context context) {
            synchronized (lock) {
                Iterator<Map.Entry<Integer, WeakReference<Context>>> it = owners.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, WeakReference<Context>> entry = it.next();
                    if (entry.getValue().get() == context) {
                        contexts.remove(entry.getKey());
                        it.remove();
                    }
                }
            }
        }
    }
}
