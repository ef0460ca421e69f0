package tv.vlive.feature.playback.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.decorator.AudioFocusPlayer;
import com.naver.media.nplayer.decorator.ObservablePlayer;
import com.naver.media.nplayer.decorator.SurfaceViewPlayer;
import com.naver.media.nplayer.decorator.TextureViewPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.PlaybackManager;
import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.player.log.PaidLogPlayer;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.LiveSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.feature.playback.source.VodSource;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.RealLightStickOfStatus;
import tv.vlive.model.Stick;
import tv.vlive.model.LightStickCounter;
import tv.vlive.util.gson.GsonUtil;

public class VLivePlayer extends ObservablePlayer {

    private static final String LOG_TAG = "VLivePlayer";

    private static final String KEY_PREFIX = "tv.vlive.feature.playback.player.VLivePlayer";

    private enum PrivateEvent {
        RESET,
        RELEASE
    }

    public enum Timeline {
        NONE, LOADING, COMING_SOON, AD, PREVIEW, REHEARSAL, LIVE, VOD;

        /**
         * Returns whether this represents one of the playback state.
         */
        public boolean isPlaybackState () {
            return this == PREVIEW || this == REHEARSAL || this == LIVE || this == VOD;
        }

        /**
         * Returns whether this state represents VOD playback.
         */
        public boolean isVod () {
            return this == VOD;
        }
    }

    public static class Metadata {
        public Long playCount;
        public Long commentCount;
        public Long likeCount;
        public Long adSkipOffset;
        public String adLink;
        public Product product;
        public NoticeLegacy notice;
        public List<Stick> sticks;
        public RealLightStickOfStatus lightStickStatus;

        /**
         * Copies the non-null field values of {@code another} into this metadata.
         * @param another metadata from which receives a non-null field values
         * @return true if this state has changed, or otherwise false
         */
        public boolean mergeFrom(final Metadata another) {
            boolean changed = false;
            // field
            for (Field f : Metadata.class.getFields()) {
                try {
                    // List-typed fields are skipped by the reflective copy so that sticks can be
                    // compared by sequence and count and copied element by element below, instead
                    // of being replaced by reference.
                    if (f.getType().isAssignableFrom(List.class)) {
                        continue;
                    }
                    Object x = f.get(another);
                    // Only non-null values from another are taken, so a partial update never
                    // erases a field already known. An unchanged value does not set changed.
                    if (x != null && !ObjectUtils.equal(f.get(this), x)) {
                        f.set(this, x);
                        changed = true;
                    }
                } catch (IllegalAccessException e) {
                }
            }
            // stick
            if (another.sticks != null
                    && !ListUtils.equalsBy(sticks, another.sticks, ModelComparators.STICK_SEQ_WITH_COUNT)) {
                if (sticks == null) {
                    // A fresh list is made on the first merge so that this metadata never shares
                    // the list object held by another.
                    sticks = new ArrayList<>(another.sticks);
                } else {
                    // The existing list is refilled in place, keeping its identity for anyone
                    // already holding it.
                    sticks.clear();
                    sticks.addAll(another.sticks);
                }
                changed = true;
            }
            return changed;
        }

        @Override
        public String toString() {
            return "Metadata{" +
                    "playCount=" + playCount +
                    ", commentCount=" + commentCount +
                    ", likeCount=" + likeCount +
                    ", adSkipOffset=" + adSkipOffset +
                    ", adLink='" + adLink + '\'' +
                    ", product='" + product + '\'' +
                    ", notice='" + notice + '\'' +
                    ", sticks=" + LightStickCounter.format(sticks, 0) +
                    '}';
        }

        /**
         * Merges {@code data} into {@code metadata}.
         * If {@code data} is null, {@code metadata} is returned; if {@code metadata} is null,
         * {@code data} is returned.
         * @param metadata metadata to merge {@code data} into if present
         * @param data metadata to be merged
         * @return final metadata, or null if nothing changed
         */
        public static Metadata mergeMetadata (
                final Metadata metadata,
                final Metadata data) {
            if (data == null) {
                return metadata;
            } else if (metadata == null) {
                return data;
            }
            // A null result means data held nothing new. Callers treat null as "keep the current
            // value", so the stored metadata is neither replaced nor re-emitted.
            return !metadata.mergeFrom(data) ? null : metadata;
        }
    }

    public static final String ACTION_SKIP_TO_NEXT = KEY_PREFIX + "ACTION_SKIP_TO_NEXT";
    public static final String ACTION_AD_CLICK_TRACKING = KEY_PREFIX + "ACTION_AD_CLICK_TRACKING";
    public static final String ACTION_CHANGE_TIMELINE = KEY_PREFIX + "ACTION_CHANGE_TIMELINE";
    public static final String ACTION_OVERLAY_ALPHA = KEY_PREFIX + "ACTION_OVERLAY_ALPHA";
    public static final String ACTION_LOAD_COMPLETED = KEY_PREFIX + "ACTION_LOAD_COMPLETED";

    public static final String EXTRAS_FAILOVER_REASON = KEY_PREFIX + "EXTRAS_FAILOVER_REASON";
    public static final String EXTRAS_METADATA = KEY_PREFIX + "EXTRAS_METADATA";
    public static final String EXTRAS_SOURCE = KEY_PREFIX + "EXTRAS_SOURCE";
    public static final String EXTRAS_TIMELINE = KEY_PREFIX + "EXTRAS_TIMELINE";

    public static final String EXTRAS_BYTES_LOADED = KEY_PREFIX + "EXTRAS_BYTES_LOADED";
    public static final String EXTRAS_LOAD_DURATION_MS = KEY_PREFIX + "EXTRAS_LOAD_DURATION_MS";
    public static final String EXTRAS_LIVE_UTC = KEY_PREFIX + "EXTRAS_LIVE_UTC";

    public static final String ACTION_RESTORE = KEY_PREFIX + ".ACTION_RESTORE";
    public static final String ACTION_TAKE_SNAPSHOT = KEY_PREFIX + ".ACTION_TAKE_SNAPSHOT";
    public static final String ACTION_CHECK_TIMEOUT = KEY_PREFIX + ".ACTION_CHECK_TIMEOUT";

    private static final int INFO_BASE = 100;

    public static final int INFO_BUFFERING = INFO_BASE + 1;
    public static final int INFO_COMING_SOON = INFO_BASE + 2;
    public static final int INFO_LIVE_END = INFO_BASE + 3;
    public static final int INFO_SOURCE_CHANGED = INFO_BASE + 4;
    public static final int INFO_METADATA_CHANGED = INFO_BASE + 5;
    public static final int INFO_FAILOVER = INFO_BASE + 6;
    public static final int INFO_TIMELINE_CHANGED = INFO_BASE + 7;
    public static final int INFO_TIMED_OUT = INFO_BASE + 8;
    public static final int INFO_LIVE_UTC = INFO_BASE + 9;

    private final Context context;
    private final Session session;
    private final PublishSubject<PrivateEvent> events = PublishSubject.create();

    private final CompositeDisposable timeoutDisposables = new CompositeDisposable();
    private final CompositeDisposable resetDisposables = new CompositeDisposable();
    private final CompositeDisposable timelineDisposables = new CompositeDisposable();
    private boolean timedOut;
    private Source source;

    public VLivePlayer(Context context, String name) {
        this(context, name, false, false);
    }

    public VLivePlayer(Context context, String name, boolean audioFocus) {
        this(context, name, audioFocus, false);
    }

    public VLivePlayer(Context context, String name, boolean audioFocus, boolean textureView) {
        // No player exists yet to hand to the superclass. The decorated chain is built below and
        // installed with setPlayer.
        super(null);
        this.context = context;
        session = new Session(LOG_TAG);
        BasePlayer.setDebugPrefix(name);
        // The decorators wrap from the inside out: the base player, then optional audio focus,
        // then the view layer. Changing the order changes which layer sees each call first.
        NPlayer applyPlayer = new BasePlayer(context);
        if (audioFocus) {
            applyPlayer = new AudioFocusPlayer(context, applyPlayer, 2);
        }
        NPlayer result = applyPlayer;
        if (textureView) {
            PlaybackManager playbackManager = PlaybackManager.from(context);
            // When a view layer is requested, TextureView is used only if the playback manager
            // allows it. Otherwise SurfaceView is used.
            result = (playbackManager.canUseTextureView()) ? new TextureViewPlayer(result)
                    : new SurfaceViewPlayer(result);
        }
        setPlayer(result);
        // Timeline changes are forwarded as INFO_TIMELINE_CHANGED from construction on. This
        // subscription is cleared only on release, not on reset.
        observeTimeline();
    }

    public VLivePlayer(Context context, NPlayer wrapped) {
        super(wrapped);
        this.context = context;
        session = new Session(LOG_TAG);
        observeTimeline();
    }

    @Override
    public void onReleased() {
        // Release also resets the session, but it tears down only the timeline subscription.
        // RELEASE is emitted last, so subscribers see a session that is already cleared.
        resetSession();
        timelineDisposables.clear();
        events.onNext(PrivateEvent.RELEASE);
    }

    @Override
    public void onReset() {
        // Reset cancels any pending timeout and reset-scoped work and stops playback before RESET
        // is emitted. The timeline subscription survives, so the player can be reused.
        resetSession();
        timeoutDisposables.clear();
        resetDisposables.clear();
        // Resetting the session sets the timeline back to NONE, and that change is forwarded to
        // listeners through observeTimeline.
        setPlayWhenReady(false);
        events.onNext(PrivateEvent.RESET);
    }

    public Observable<Object> releaseEvents () {
        // Both streams share one subject and are split by event type. Subscribers only receive
        // events emitted after they subscribe.
        return events.filter(PrivateEvent.RELEASE::equals).cast(Object.class);
    }

    public Observable<Object> resetEvents () {
        return events.filter(PrivateEvent.RESET::equals).cast(Object.class);
    }

    @Override
    public List<TrackInfo> getTrackInfos(int trackType) {
        List<TrackInfo> tracks = super.getTrackInfos(trackType);
        if (trackType == 2) {
            // For this track type, only tracks whose MIME type is text/vtt, in any letter case,
            // are kept. Other track types are returned unfiltered.
            return TrackInfo.filterTracks(tracks, info -> "text/vtt".equalsIgnoreCase(info.getMimeType()));
        }
        return tracks;
    }

    @Override
    public Object invoke(String action, Object... args) {
        if (ACTION_RESTORE.equals(action)) {
            // The snapshot is taken from the wrapped player through super.invokeAction and then
            // restored into this session.
            restoreSnapshot();
            return null;
        } else if (ACTION_TAKE_SNAPSHOT.equals(action)) {
            Bundle extras = new Bundle();
            saveState(extras);
            return extras;
        } else if (ACTION_CHECK_TIMEOUT.equals(action)) {
            // The value is boxed to Boolean. It is read by isTimedOut.
            return timedOut;
        } else if (BackgroundPlayer.ACTION_SAVE_PLAYER_STATE.equals(action)) {
            Bundle extras = new Bundle();
            saveState(extras);
            return extras;
        }
        return super.invoke(action, args);
    }

    @Override
    public void setSource(Source source) {
        // The source is kept so that isLiveContent can fall back on its flags. It is cleared by
        // resetSession.
        this.source = source;
        if (source instanceof VideoSource) {
            VideoSource videoSource = (VideoSource) source;
            session.video.setValue(videoSource.getVideo());
        }
        super.setSource(source);
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        scheduleTimeout(playWhenReady, state);
    }

    protected void scheduleTimeout(boolean ignoreWhileLoading, NPlayer.State state) {
        // Each call restarts the timeout. The flag is cleared first so that isTimedOut reports
        // false until the new timer fires.
        timedOut = false;
        // Clearing disposes of any earlier timer, so only one pending timeout can ever fire.
        timeoutDisposables.clear();
        timeoutDisposables.add(
                Observable.timer(V.Config.playbackTimeoutMs, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(tick -> {
                            // The state is the one captured when the timer was scheduled, not read
                            // when it fires. A player that was active then is not reported as timed
                            // out when ignoreWhileLoading is set.
                            if (ignoreWhileLoading && state.isPlaying()) {
                                return;
                            }
                            timedOut = true;
                            Debug.info(LOG_TAG, "INFO_TIMED_OUT");
                            getEventDispatcher().dispatchEventId(INFO_TIMED_OUT);
                        }));
    }

    protected void saveState (Bundle extras) {
        Debug.verbose(LOG_TAG, "onSavePlayerState: " + extras);
        session.saveTo(extras);
    }

    protected void restoreState (Bundle snapshot) {
        Debug.info(LOG_TAG, "onRestorePlayerState: " + snapshot);
        session.restoreFrom(snapshot);
    }

    /**
     * Updates the casting state of the playback manager on cast actions.
     */
    @Override
    public boolean onCustomEvent(String action, Bundle extra) {

        if (CastManager.CAST_START_ACTION.equals(action)) {
            PlaybackManager pm = PlaybackManager.from(context);
            pm.setMediaCasting(true);
        } else if (CastManager.CAST_END_ACTION.equals(action)) {
            PlaybackManager pm = PlaybackManager.from(context);
            pm.setMediaCasting(false);
        }

        return super.onCustomEvent(action, extra);
    }

    @Override
    public boolean onInfo(int what, Bundle extra) {
        // Info is only mirrored into the session. Returning false lets it continue to listeners as
        // usual.
        session.handleInfo(what, extra);
        return false;
    }


    @Override
    public boolean onError2(NPlayerException e) {
        // Errors that are not already PlaybackError are classified using whether the content is
        // live and whether the network is up at the moment of the failure.
        PlaybackError error = e instanceof PlaybackError ?
                (PlaybackError) e :
                PlaybackError.fromThrowable(e, isLiveContent(), isNetworkAvailable());
        // A NO_RIGHTS error is not reported as an error. It switches the timeline to PREVIEW and
        // is consumed here, so listeners never get onError for it.
        if (error.reason == PlaybackError.Reason.NO_RIGHTS) {
            session.timeline.setValue(Timeline.PREVIEW);
            return true;
        }

        // The paid log player is told of the error before listeners, so its record is written even
        // if a listener resets or releases the player.
        invoke(PaidLogPlayer.ACTION_ERROR, error);
        getEventDispatcher().dispatchError(error);
        LogManager.log(LogManager.LogType.ERROR, "Playback", error.toString());
        return true;
    }

    private static void logTimeline (Timeline timeline) throws Exception {
        String msg = "timeline: " + timeline;
        Debug.verbose(LOG_TAG, msg);
    }

    public static boolean isTimedOut(NPlayer player) {
        // Boolean.TRUE.equals handles players that return null or a non-Boolean value for this
        // action, and reports them as not timed out.
        return Boolean.TRUE.equals(player.invoke(ACTION_CHECK_TIMEOUT));
    }

    private void observeTimeline() {
        timelineDisposables.add(
                session.timeline.subscribe(timeline -> {
                    Bundle extra = new Bundle();
                    extra.putString(EXTRAS_TIMELINE, timeline.name());
                    getEventDispatcher().dispatchEvent(INFO_TIMELINE_CHANGED, extra);
                }));
    }

    private boolean isLiveContent() {
        // The checks run in order of confidence: the verified video model first, then the session
        // timeline, then the flags of the last applied source. The result is false only when all
        // three give nothing.
        VideoSource videoSource = this.session.videoSource.getValue();
        if (videoSource != null && videoSource.getVideo() != null) {
            return VideoModelKt.isLive(videoSource.getVideo());
        } else if (session.timeline.getValue() == Timeline.LIVE) {
            return true;
        } else if (this.source != null && this.source.hasFlags(2)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the network is assumed to be available, so the error is
        // not blamed on connectivity.
        if (cm == null) {
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void resetSession () {
        session.reset();
        source = null;
    }

    private void restoreSnapshot() {
        // super.invokeAction is used to skip this class's own handling of ACTION_TAKE_SNAPSHOT,
        // which would return this session rather than the wrapped player's.
        Object result = super.invoke(ACTION_TAKE_SNAPSHOT);
        if (result instanceof Bundle) {
            Bundle snapshot = (Bundle)result;
            restoreState(snapshot);
        }
    }

    /**
     * Observable playback state that can be saved to and restored from a Bundle. Every field has a
     * matching key in saveTo and restoreFrom, so adding a field means updating both and reset.
     */
    public static final class Session {

        public final ObservableValue<Timeline> timeline = ObservableValue.of(Timeline.NONE);
        public final ObservableValue<VideoModel> video = ObservableValue.newEmpty();
        public final ObservableValue<Metadata> metadata = ObservableValue.newEmpty();
        public final ObservableValue<String> failoverReason = ObservableValue.newEmpty();
        public final ObservableValue<PlaybackSource> playbackSource = ObservableValue.newEmpty();
        public final ObservableValue<VideoSource> videoSource = ObservableValue.newEmpty();
        public final ObservableValue<AdSource> adSource = ObservableValue.newEmpty();
        public final ObservableValue<LiveSource> liveSource = ObservableValue.newEmpty();
        public final ObservableValue<VodSource> vodSource = ObservableValue.newEmpty();
        /**
         * -1 means no live UTC is known. It is also the default value used on restore, on reset,
         * and when the info extra is missing.
         */
        public final ObservableValue<Long> liveUtc = ObservableValue.of(-1L);

        private final String name;
        private final String sessionTag;

        public Session (String name) {
            this.name = name;
            this.sessionTag = Debug.truncateTag(this.name + ".Session");
        }

        public void restoreFrom (Bundle snapshot) {
            // Absent keys leave the current values as they are, so restoring a partial snapshot
            // merges into the current state. liveUtc is the exception and is always overwritten.
            String timeline = snapshot.getString("timeline", null);
            if (timeline != null) {
                // valueOf throws on a name that is not a Timeline constant, so snapshots must
                // carry names written by saveTo.
                Timeline t = Timeline.valueOf(timeline);
                this.timeline.getAndSet(t);
            }
            String video = snapshot.getString("video", null);
            if (video != null) {
                VideoModel m = GsonUtil.fromJson(video, VideoModel.class);
                this.video.getAndSet(m);
            }
            String metadata = snapshot.getString("metadata", null);
            if (metadata != null) {
                Metadata me = GsonUtil.fromJson(metadata, Metadata.class);
                this.metadata.getAndSet(me);
            }
            String failoverReason = snapshot.getString("failoverReason", null);
            if (failoverReason != null) {
                this.failoverReason.getAndSet(failoverReason);
            }
            Bundle playbackSource = snapshot.getBundle("playbackSource");
            if (playbackSource != null) {
                // Each bundle is cast to the type it was saved from. A bundle holding a different
                // source type fails with ClassCastException.
                PlaybackSource source = (PlaybackSource) Source.fromBundle(playbackSource);
                this.playbackSource.getAndSet(source);
            }
            Bundle videoSource = snapshot.getBundle("videoSource");
            if (videoSource != null) {
                VideoSource source = (VideoSource) Source.fromBundle(videoSource);
                this.videoSource.getAndSet(source);
            }
            Bundle adSource = snapshot.getBundle("adSource");
            if (adSource != null) {
                AdSource source = (AdSource) Source.fromBundle(adSource);
                this.adSource.getAndSet(source);
            }
            Bundle liveSource = snapshot.getBundle("liveSource");
            if (liveSource != null) {
                LiveSource source = (LiveSource) Source.fromBundle(liveSource);
                this.liveSource.getAndSet(source);
            }
            Bundle vodSource = snapshot.getBundle("vodSource");
            if (vodSource != null) {
                VodSource source = (VodSource) Source.fromBundle(vodSource);
                this.vodSource.getAndSet(source);
            }
            this.liveUtc.getAndSet(snapshot.getLong("liveUtc", -1));
        }

        public void saveTo (Bundle session) {
            // The timeline is always written, because it is never null; it starts at NONE and
            // reset sets it back to NONE.
            session.putString("timeline", timeline.getValue().name());
            VideoModel video = this.video.getValue();
            if (video != null) {
                String snapshot = GsonUtil.toJson(video);
                session.putString("video", snapshot);
            }
            Metadata metadata = this.metadata.getValue();
            if (metadata != null) {
                String snapshot = GsonUtil.toJson(metadata);
                session.putString("metadata", snapshot);
            }
            String failoverReason = this.failoverReason.getValue();
            if (failoverReason != null) {
                session.putString("failoverReason", failoverReason);
            }
            PlaybackSource playbackSource = this.playbackSource.getValue();
            if (playbackSource != null) {
                Bundle snapshot = playbackSource.toBundle();
                session.putBundle("playbackSource", snapshot);
            }
            VideoSource videoSource = this.videoSource.getValue();
            if (videoSource != null) {
                Bundle snapshot = videoSource.toBundle();
                session.putBundle("videoSource", snapshot);
            }
            AdSource adSource = this.adSource.getValue();
            if (adSource != null) {
                Bundle snapshot = adSource.toBundle();
                session.putBundle("adSource", snapshot);
            }
            LiveSource liveSource = this.liveSource.getValue();
            if (liveSource != null) {
                Bundle snapshot = liveSource.toBundle();
                session.putBundle("liveSource", snapshot);
            }
            VodSource vodSource = this.vodSource.getValue();
            if (vodSource != null) {
                Bundle snapshot = vodSource.toBundle();
                session.putBundle("vodSource", snapshot);
            }
            session.putLong("liveUtc", this.liveUtc.getValue().longValue());
        }

        public Bundle snapshot () {
            Bundle bundle = new Bundle();
            saveTo(bundle);
            return bundle;
        }

        public void reset () {
            Debug.verbose(this.sessionTag, "Session.reset()");
            // The timeline and liveUtc are set back to their initial values, not cleared, so they
            // never read as empty.
            this.timeline.setValue(Timeline.NONE);
            this.video.getAndClear();
            this.metadata.getAndClear();
            this.failoverReason.getAndClear();
            this.playbackSource.getAndClear();
            this.videoSource.getAndClear();
            this.adSource.getAndClear();
            this.liveSource.getAndClear();
            this.vodSource.getAndClear();
            this.liveUtc.setValue(-1L);
        }

        public boolean handleAction (String action, Bundle extras) {
            if (ACTION_CHANGE_TIMELINE.equals(action)) {
                String timeline = extras.getString(EXTRAS_TIMELINE, null);
                if (timeline != null) {
                    Timeline o = Timeline.valueOf(timeline);
                    this.timeline.setValue(o);
                }
            }
            // A failover message is recorded only when the extras decode as an NPlayerException.
            // Any failure to decode is ignored, so the previous reason is kept.
            if ("com.naver.media.nplayer.ACTION_FAILOVER".equals(action) && extras != null) {
                String message = null;
                try {
                    NPlayerException e = NPlayerException.fromBundle(extras);
                    message = e.getMessage();
                    failoverReason.getAndSet(message);
                } catch (Exception ignored) {
                }
            }
            // Session actions are observed only and never consumed.
            return false;
        }

        public boolean handleInfo (int what, Bundle extras) {

            switch (what) {
            case INFO_COMING_SOON:
                Debug.verbose(sessionTag, "INFO_COMING_SOON");
                timeline.setValue(Timeline.COMING_SOON);
                return true;
            case INFO_LIVE_END:
                Debug.verbose(sessionTag, "INFO_LIVE_END");
                // Live end sets the timeline to LIVE here.
                timeline.setValue(Timeline.LIVE);
                return true;
            case INFO_SOURCE_CHANGED:
                Debug.verbose(sessionTag, "INFO_SOURCE_CHANGED");
                if (extras != null) {
                    Bundle sourceInBundle = extras.getBundle(EXTRAS_SOURCE);
                    if (sourceInBundle != null) {
                        Source source = Source.fromBundle(sourceInBundle);
                        if (source != null) {
                            updateForSource(source);
                        }
                    }
                }
                return true;
            case INFO_METADATA_CHANGED:
                Debug.verbose(sessionTag, "INFO_METADATA_CHANGED: " + extras);
                if (extras != null) {
                    // metadata received
                    String json = extras.getString(EXTRAS_METADATA, null);
                    if (json != null) {
                        Metadata metadata = GsonUtil.fromJson(json, Metadata.class);
                        // Merging into the stored value keeps fields that this update left null.
                        // When nothing changed, the result is null and the assignment below is
                        // skipped, so observers are not notified again.
                        metadata = Metadata.mergeMetadata(this.metadata.getValue(), metadata);
                        if (metadata != null) {
                            this.metadata.getAndSet(metadata);
                        }
                    }
                }
                return true;
            case INFO_FAILOVER:
                Debug.verbose(sessionTag, "INFO_FAILOVER");
                if (extras != null) {
                    String reason = extras.getString(EXTRAS_FAILOVER_REASON, null);
                    if (reason != null) {
                        this.failoverReason.getAndSet(reason);
                    }
                }
                return true;
            case INFO_TIMELINE_CHANGED:
                Debug.verbose(sessionTag, "INFO_TIMELINE_CHANGED");
                if (extras != null) {
                    String timeline = extras.getString(EXTRAS_TIMELINE, null);
                    if (timeline != null) {
                        Timeline from = Timeline.valueOf(timeline);
                        this.timeline.setValue(from);
                    }
                }
                return true;
            case INFO_LIVE_UTC:
                Debug.verbose(sessionTag, "INFO_LIVE_UTC");
                if (extras != null) {
                    // A missing extra stores -1, which means unknown.
                    long utc = extras.getLong(EXTRAS_LIVE_UTC, -1);
                    this.liveUtc.setValue(utc);
                }
                return true;
            default:
                return false;
            }
        }

        private void updateForSource(Source source) {
            if (source instanceof VideoSource) {
                VideoSource videoSource = (VideoSource) source;
                // Only verified video sources update videoSource and video. Unverified ones are
                // ignored completely.
                if (videoSource.isVerified()) {
                    VideoModel video = videoSource.getVideo();
                    this.videoSource.setValue(videoSource);
                    this.video.setValue(video);
                }
            } else if (source instanceof AdSource) {
                this.adSource.getAndSet((AdSource) source);
            } else if (source instanceof LiveSource) {
                // A live source forces the timeline to LIVE. A VOD source only updates the video
                // and leaves the timeline as it is.
                this.timeline.setValue(Timeline.LIVE);
                this.video.setValue(((LiveSource) source).getVideo());
            } else if (source instanceof VodSource) {
                this.video.setValue(((VodSource) source).getVideo());
            } else if (source instanceof PlaybackSource) {
                PlaybackSource playbackSource = (PlaybackSource) source;
                this.playbackSource.setValue(playbackSource);
                // Preview, ad and rehearsal are checked before the flags. A source that matches
                // more than one gets the first of these.
                if (playbackSource.isPreview()) {
                    this.timeline.setValue(Timeline.PREVIEW);
                } else if (playbackSource.isAd()) {
                    this.timeline.setValue(Timeline.AD);
                } else if (playbackSource.isRehearsal()) {
                    this.timeline.setValue(Timeline.REHEARSAL);
                } else if (playbackSource.hasFlags(2)) {
                    this.timeline.setValue(Timeline.LIVE);
                } else {
                    this.timeline.setValue(Timeline.VOD);
                }
            }
        }
    }

    public static final NPlayer.Factory PLAYER_FACTORY = new NPlayer.Factory() {
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            // The player is named after the source title, or an empty name if there is none. It is
            // created with audio focus and a view layer.
            return new VLivePlayer(context, source.getStringExtra("source.metadata.title", ""), true, true);
        }

        @Override
        public int score(@NonNull Source source) {
            // VSource, PlaybackSource and SourceList all get the same score. Any other source
            // scores 0.
            if (source instanceof VSource) {
                return 75;
            } else if (source instanceof PlaybackSource) {
                return 75;
            } else if (source instanceof SourceList) {
                return 75;
            }
            return 0;
        }
    };

}
