package tv.vlive.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.android.exoplayer2.util.Util;
import com.naver.media.nplayer.Compat;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.background.BackgroundPlayerManager;
import com.naver.media.nplayer.background.BackgroundPlayerService;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.decorator.SurfaceViewPlayer;
import com.naver.media.nplayer.decorator.TextureViewPlayer;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;
import com.naver.support.gpop.Gpop;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.ObservableValue;
import com.naver.support.util.StringUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.AbTest;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Null;
import tv.vlive.model.VideoList;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.playback.PlaybackFragment;
import tv.vlive.ui.playback.VideoInfoManager;
import tv.vlive.util.Logger;

@Deprecated
@Keep
public class PlaybackManager extends Manager {
    private static final Logger LOG = Logger.create(PlaybackManager.class);
    private static final Logger NextSourceLog = Logger.forTag("NextSource");

    @IntDef({START_PLAYBACK, RESTORE_PLAYBACK, STOP_PLAYBACK, FOCUS_CHANGED, BACKGROUND_PLAYBACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {}
    public static final int START_PLAYBACK = 0;
    public static final int RESTORE_PLAYBACK = 1;
    public static final int STOP_PLAYBACK = 2;
    public static final int FOCUS_CHANGED = 3;
    public static final int BACKGROUND_PLAYBACK = 4;

    public static final String UI_STATE_NONE = "none";
    public static final String UI_STATE_NORMAL = "normal";
    public static final String UI_STATE_BACKGROUND = "ext_bg";
    public static final String UI_STATE_PIP = "ext_pip";
    public static final String UI_STATE_POPUP = "popup";
    public static final String UI_STATE_CAST = "ext_cast";
    @StringDef({UI_STATE_NONE, UI_STATE_NORMAL, UI_STATE_BACKGROUND, UI_STATE_PIP, UI_STATE_POPUP, UI_STATE_CAST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiState {}

    @IntRange(from = 0, to = 10)
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {}
    public static final int PRIORITY_PRIMARY = 1;
    public static final int PRIORITY_SECONDARY = 3;
    public static final int PRIORITY_BACKGROUND = 5;

    private PlaybackApi api() {
        if (playbackApi == null)
            playbackApi = new PlaybackApi(getContext());
        return playbackApi;
    }

    public static PlaybackManager from(Context context) {
        return VApplication.getManager(context, PlaybackManager.class);
    }

    private PlaybackApi playbackApi;
    private final LinkedList<Session> sessions = new LinkedList<>();

    private final ObservableValue<Boolean> backgroundPlayback = ObservableValue.of(false);
    private final ObservableValue<Boolean> pictureInPicture = ObservableValue.of(false);
    private final ObservableValue<Boolean> slidingOnPanel = ObservableValue.of(false);
    private final ObservableValue<Boolean> popupPlayback = ObservableValue.of(false);
    private final ObservableValue<Boolean> mediaCasting = ObservableValue.of(false);
    private final ObservableValue<String> uiState = ObservableValue.of(UI_STATE_NONE);
    private final ObservableValue<VideoSource> playbackSource = ObservableValue.of(Null.VIDEO_SOURCE);
    private final ObservableValue<Boolean> playWhenReady = ObservableValue.of(false);
    private final ObservableValue<NPlayer.State> playbackState = ObservableValue.of(NPlayer.State.IDLE);
    private final PublishSubject<Event> eventSubject = PublishSubject.create();
    private final CompositeDisposable disposeOnRelease = new CompositeDisposable();
    private final SparseArray<PlayCountLogger> countLoggers = new SparseArray<>();
    private final ErrorCache errorCache = new ErrorCache();

    @SuppressLint("CheckResult")
    PlaybackManager(Context context) {
        super(context);
        // Each manager event is forwarded to every session registered at that moment. Sessions
        // whose context has been collected drop it in Session.dispatch.
        eventSubject.subscribe(event -> {
            for (Session session : sessions) {
                session.dispatch(event);
            }
        });
        // A Logout event on the app bus stops any current playback by emitting STOP_PLAYBACK.
        disposeOnRelease.add(RxBus.from(getContext())
                .filter(it -> it instanceof tv.vlive.application.Event.Logout)
                .subscribe(it -> stopPlayback()));
        // Derives the single UI state from five flags whenever any of them changes. Order is
        // precedence: casting wins over picture-in-picture, PIP over background, background over
        // popup, and no playback source always gives UI_STATE_NONE.
        disposeOnRelease.add(Observable.mergeArray(backgroundPlayback, pictureInPicture, mediaCasting, popupPlayback, playbackSource)
                .map(it -> {
                    if (!isInPlayback()) {
                        return UI_STATE_NONE;
                    } else if (isInMediaCasting()) {
                        return UI_STATE_CAST;
                    } else if (isInPictureInPicture()) {
                        return UI_STATE_PIP;
                    } else if (isInBackgroundPlayback()) {
                        return UI_STATE_BACKGROUND;
                    } else if (isInPopupPlayback()) {
                        return UI_STATE_POPUP;
                    } else {
                        return UI_STATE_NORMAL;
                    }
                })
                .subscribe(this.uiState::setValue));
        initAnalytics(context);
        initPlayCountLogs(context);
    }

    private void initAnalytics(final @NonNull Context context) {
        // Any change of playback source clears lastScreen. The next screen name is then treated as
        // new even when it repeats, and the previous screen is not ended.
        disposeOnRelease.add(playbackSource.subscribe(it -> lastScreen = null));
        // The one-second debounce lets a burst of flag changes settle into one screen report. For
        // example, PIP and background turning on together send only "Watch_pip".
        disposeOnRelease.add(Observable.mergeArray(playbackSource, backgroundPlayback, pictureInPicture, mediaCasting, popupPlayback)
                .debounce(1, TimeUnit.SECONDS, RxSchedulers.computation())
                .map(it -> {
                    // analytics screen name
                    if (!isInPlayback()) {
                        return "";
                    } else if (pictureInPicture.getValue()) {
                        return "Watch_pip";
                    } else if (mediaCasting.getValue()) {
                        return "Watch_cast";
                    } else if (backgroundPlayback.getValue()) {
                        return "Watch_background";
                    } else if (popupPlayback.getValue()) {
                        // Popup playback maps to an empty name, so it removes the Watch screens
                        // instead of reporting a screen of its own.
                        return "";
                    } else {
                        return "Watch";
                    }
                })
                .filter(value -> !ObjectUtils.equal(lastScreen, value))
                .subscribe(it -> {
                    // The previous screen is captured before lastScreen is overwritten, so that it
                    // can be ended below.
                    final String screen = lastScreen;
                    LOG.verbose("screen: " + it);
                    lastScreen = it;

                    if (it.isEmpty()) {
                        // AnalyticsLogger가 제공되지 않을 화면 제거
                        AnalyticsLogger.removeScreens(value -> {
                            switch (value) {
                                case "Watch":
                                case "Watch_background":
                                case "Watch_cast":
                                case "Watch_pip":
                                    return true;
                                default:
                                    return false;
                            }
                        });
                        return;
                    }

                    VideoModel video = null;
                    VideoSource source = getPlaybackSource();
                    if (source == null) {
                        return;
                    }
                    video = source.getVideo();

                    final CastManager.DeviceInfo device = CastManager.getInstance(context).getSelectedDevice();
                    GA.CastType castType = null;
                    if (device != null) {
                        // Maps the cast device type to a GA cast type. Any other type leaves
                        // castType null.
                        switch (device.getPriority()) {
                            case 1:
                                castType = GA.CastType.Chromecast;
                                break;
                            case 2:
                                castType = GA.CastType.Samsung;
                                break;
                            case 3:
                                castType = GA.CastType.LG;
                                break;
                            case 10:
                                castType = GA.CastType.DLNA;
                                break;
                        }
                    }
                    if (!TextUtils.isEmpty(screen))
                        AnalyticsLogger.endScreen(screen);
                    AnalyticsLogger.getInstance().sendScreen(it, video, castType);
                }));
    }

    private String lastScreen;

    private void initPlayCountLogs(final @NonNull Context context) {
        // Sends a play-count update when the UI state settles for 500 ms. Nothing is sent when
        // there is no source or video, or no logger already exists for the video; a logger is
        // never created here.
        disposeOnRelease.add(uiState.debounce(500, TimeUnit.MILLISECONDS, RxSchedulers.computation())
                .flatMap(it -> {
                    VideoSource source = getPlaybackSource();
                    if (source == null)
                        return Observable.empty();
                    VideoModel video = source.getVideo();
                    if (video == null)
                        return Observable.empty();
                    PlayCountLogger logger = PlaybackManager.this.getLogger(video.getVideoSeq(), false);
                    if (logger == null)
                        return Observable.empty();
                    return logger.sendUpdate(source).onErrorReturnItem(false);
                })
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

    @Override
    public void release() {
        // Disposing first stops the derived subscriptions. Completing eventSubject afterwards ends
        // every events() stream.
        disposeOnRelease.dispose();
        errorCache.reset();
        eventSubject.onComplete();
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        // The manager outlives its activities, because background, PIP and cast playback keep
        // running without one.
        return false;
    }

    /**
     * An immutable playback event. value, extra and payload mean different things for each type;
     * FOCUS_CHANGED, for instance, uses value 1 for focused and 0 for unfocused.
     */
    public static class Event {
        public final int type;
        public final long value;
        public final long extra;
        public final Object payload;

        public static Event of(@EventType int type) {
            return withPayload(type, null);
        }

        public static Event withValue(@EventType int type, long value) {
            return create(type, value, 0, null);
        }

        public static Event withPayload(@EventType int type, Object payload) {
            return create(type, 0, 0, payload);
        }

        public static Event create(@EventType int type, long value, long extra, Object payload) {
            return new Event(type, value, extra, payload);
        }

        public static String typeName(@EventType int type) {
            switch (type) {
                case START_PLAYBACK:
                    return "START_PLAYBACK";
                case RESTORE_PLAYBACK:
                    return "RESTORE_PLAYBACK";
                case STOP_PLAYBACK:
                    return "STOP_PLAYBACK";
                case FOCUS_CHANGED:
                    return "FOCUS_CHANGED";
                case BACKGROUND_PLAYBACK:
                    return "BACKGROUND_PLAYBACK";
                default:
                    return "Unknown: " + type;
            }
        }

        @Override
        public String toString() {
            return "Event: '" + typeName(type) + "' (" + value + ", " + extra + ") " + payload;
        }

        private Event(int type, long value, long extra, Object payload) {
            this.type = type;
            this.value = value;
            this.extra = extra;
            this.payload = payload;
        }
    }

    /**
     * A per-host event channel. It holds its context weakly, so the session never keeps an
     * activity alive.
     */
    public static class Session {
        private final PublishSubject<Event> eventSubject = PublishSubject.create();
        private final int sessionId;
        private final WeakReference<Context> contextRef;
        private final Logger logger;

        /**
         * Returns null once the context has been collected, and then release() does nothing.
         */
        private PlaybackManager getManager() {
            @Nullable Context context = contextRef.get();
            if (context == null)
                return null;
            return PlaybackManager.from(context);
        }

        private Session(int sessionId, @NonNull Context context) {
            this.sessionId = sessionId;
            this.contextRef = new WeakReference<>(context);
            this.logger = Logger.forTag("PlaybackManager.Session")
                    .setPrefix("[" + sessionId + "/" + context.getClass().getSimpleName() + "] ");
            this.logger.verbose("new Session");
            if (V.Config.SUPPORT_BACKGROUND_PLAYBACK && context instanceof Activity) {
                this.logger.info("new Session, with PlaybackServiceManager");
            }
        }

        void dispatch(Event event) {
            // drop events once the session's context is gone
            if (contextRef.get() == null) {
                return;
            }
            eventSubject.onNext(event);
        }

        /**
         * Unregisters the session, which gives focus to the next session, then releases background
         * player state for this context and completes the session's event stream.
         */
        public void release() {
            logger.verbose("release...");
            final PlaybackManager manager = getManager();
            if (manager == null) {
                return;
            }
            manager.releaseSession(this);
            // 백그라운드 세션 정리
            final Context context = contextRef.get();
            if (context != null) {
                BackgroundPlayerManager.unbind(context);
            }
            eventSubject.onComplete();
            logger.verbose("release... done");
        }

        public Observable<Event> events() {
            return eventSubject;
        }

        public Observable<Event> eventsOfType(@EventType int type) {
            return eventSubject.filter(event -> event.type == type);
        }

    }

    /**
     * Remembers the last error code so that the same error does not trigger a restart twice in a
     * row. -1 means no error is recorded.
     */
    private static class ErrorCache {
        private int lastError;
        private final Object lock = new Object();

        {
            lastError = -1;
        }

        public void setError(int error) {
            synchronized (lock) {
                lastError = error;
            }
        }

        /**
         * True when the error differs from the one last stored. For example, after setError(5),
         * isNewError(5) is false and isNewError(6) is true.
         */
        public boolean isNewError(int error) {
            synchronized (lock) {
                return lastError != error;
            }
        }

        private void reset() {
            lastError = -1;
        }
    }

    public Observable<Event> events() {
        return eventSubject;
    }

    public Observable<Event> events(@EventType int filterType) {
        return eventSubject.filter(event -> event.type == filterType);
    }

    public void event(@EventType int eventType, long value) {
        event(eventType, value, 0, null);
    }

    public void event(@EventType int eventType) {
        event(eventType, null);
    }

    public void event(@EventType int eventType, Object payload) {
        event(eventType, 0, 0, payload);
    }

    public void event(@EventType int eventType, long value, long extra, Object payload) {
        eventSubject.onNext(Event.create(eventType, value, extra, payload));
    }

    /**
     * When a session goes away, the first remaining session, the one with the lowest id, is told
     * it now has focus.
     */
    private void releaseSession(Session session) {
        LOG.verbose("releaseSession: [" + session.sessionId + "]...");
        if (sessions.remove(session)) {
            LOG.verbose("releaseSession: [" + session.sessionId + "]... done");
            if (!sessions.isEmpty()) {
                Event event = Event.withValue(FOCUS_CHANGED, 1);
                sessions.getFirst().dispatch(event);
            }
        }
    }

    /**
     * Tracks the play-count reports for one video. At most one start report is sent; after that,
     * an update goes out only when the UI state changes.
     */
    public class PlayCountLogger {
        final Logger logger = Logger.create(PlayCountLogger.class);
        final CompositeDisposable waitDisposables = new CompositeDisposable();
        VideoModel video;
        boolean started;
        boolean waitSent;
        int sendCount;
        String playKey;
        String lastState;
        long lastSendTime;

        /**
         * A video not yet bound (this.video is null) matches any source with a video. A source
         * with no video never matches.
         */
        private boolean isSameVideo(VideoSource source) {
            VideoModel video = VideoSource.getVideo(source);
            if (video == null) {
                return false;
            }
            return (this.video == null
                    || this.video.getVideoSeq() == video.getVideoSeq());
        }

        /**
         * Sends the first count, 1. A popup state is reported as normal, and no playback (NONE)
         * aborts the send, although started stays true.
         */
        private Observable<Boolean> start(VideoSource source) {
            if (started) {
                return Observable.just(false);
            }
            logger.debug("start");
            started = true;

            String state = PlaybackManager.this.uiState.getValue();
            if (state.equals(PlaybackManager.UI_STATE_POPUP)) {
                state = PlaybackManager.UI_STATE_NORMAL;
            }
            if (state.equals(PlaybackManager.UI_STATE_NONE)) {
                logger.info("Cannot start on 'NONE' state!");
                return Observable.just(false);
            }

            logger.verbose("send: channel#" + video.getChannelSeq() + ", state=" + state + " count=1");
            lastState = state;
            lastSendTime = System.currentTimeMillis();
            sendCount = 1;
            if (VideoModelKt.isLive(video)) {
                return api().sendLiveJoin(video.getVideoSeq(), video.getChannelSeq(), state, sendCount);
            } else {
                return api().sendVodPlay(video, source.getSourceVideoSeq(), state, sendCount);
            }
        }

        /**
         * When a cast is connected but the UI is not yet in the cast state, start is held back
         * until the state becomes cast or 1.5 s pass. The TIMEOUT fallback still starts, in
         * whatever state is current then.
         */
        private Observable<Boolean> startWhenCastReady(VideoSource source) {
            // 캐스트 대기 중이면, 캐스트 상태가 될 때까지 기다렸다 재생상태를 보낸다
            if (!PlaybackManager.this.uiState.getValue().equals(UI_STATE_CAST)
                    && CastManager.isAvailable(getContext())) {
                logger.info("wait for cast...");
                waitDisposables.add(PlaybackManager.this.uiState
                        .filter(value -> UI_STATE_CAST.equals(value))
                        .timeout(1500, TimeUnit.MILLISECONDS, RxSchedulers.computation(), Observable.just("TIMEOUT"))
                        .take(1)
                        .doOnNext(value -> logger.verbose("wait for cast..." + value))
                        .flatMap(it -> start(source))
                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                // True only means the wait has been scheduled; the actual start result is
                // discarded.
                return Observable.just(true);
            } else {
                return start(source);
            }
        }

        public Observable<Boolean> startLive(VideoSource source, boolean isPlaying) {
            if (!isSameVideo(source)) {
                return Observable.just(false);
            }
            if (started) {
                return Observable.just(false);
            }
            this.video = source.getVideo();
            this.logger.setPrefix("LIVE #" + video.getVideoSeq() + " (" + StringUtils.truncateWith(video.getTitle(), 10, "+") + ")");

            // While a live stream is not playing, a single "wait" report is sent. waitSent stops
            // any repeat until stop().
            if (!isPlaying) {
                if (waitSent) {
                    return Observable.just(false);
                }
                waitSent = true;
                logger.debug("waiting...");
                return api().sendLiveJoin(video.getVideoSeq(), video.getChannelSeq(), "wait", null);
            } else {
                return startWhenCastReady(source);
            }
        }

        public Observable<Boolean> startVod(VideoSource source, String playKey) {
            if (!isSameVideo(source)) {
                return Observable.just(false);
            }
            if (started) {
                return Observable.just(false);
            }
            this.video = source.getVideo();
            this.playKey = CaptionTextFormatter.resolvePlayKey(getContext(), playKey);
            this.logger.setPrefix("VOD #" + video.getVideoSeq() + " (" + StringUtils.truncateWith(video.getTitle(), 10, "+") + ")");
            return startWhenCastReady(source);
        }

        /**
         * A null source stops unconditionally; a different video is ignored. This also removes the
         * logger from the manager, so the next takeLogger for the video creates a fresh one.
         */
        public void stop(VideoSource source) {
            if (source != null && !isSameVideo(source)) {
                return;
            }
            waitDisposables.clear();
            if (video != null) {
                countLoggers.remove(video.getVideoSeq());
            }
            if (started) {
                logger.debug("stop");
            } else {
                logger.info("NOT started");
            }
            started = false;
            waitSent = false;
            video = null;
            playKey = null;
        }

        public Observable<Boolean> sendUpdate(VideoSource source) {
            if (!isSameVideo(source)) {
                return Observable.just(false);
            }
            String state = PlaybackManager.this.uiState.getValue();
            if (!started) {
                logger.verbose("skip send(" + state + "), not started yet...");
                return Observable.just(false);
            }
            if (state.equals(PlaybackManager.UI_STATE_NONE)) {
                logger.info("Cannot send on 'NONE' state!");
                return Observable.just(false);
            }
            long now = System.currentTimeMillis();
            // Only transitions are reported. Popup still updates lastState, so leaving popup for
            // the state it came from counts as a change, but popup itself is never sent.
            if (ObjectUtils.equal(lastState, state)) {
                logger.verbose("skip send(" + state + ") duplicated!");
                return Observable.just(false);
            }
            lastState = state;
            lastSendTime = now;
            if (state.equals(PlaybackManager.UI_STATE_POPUP)) {
                logger.verbose("skip send(" + state + ")");
                return Observable.just(false);
            }
            // The count goes up once per sent transition; the start report was 1, so the first
            // update sends 2.
            sendCount++;
            logger.verbose("send: channel#" + video.getChannelSeq() + ", state=" + state + ", count=" + sendCount);
            if (VideoModelKt.isLive(video)) {
                return api().sendLiveJoin(video.getVideoSeq(), video.getChannelSeq(), state, sendCount);
            }
            // VOD
            return api().sendVodPlay(video, source.getSourceVideoSeq(), state, sendCount);
        }

        public void release() {
            stop(null);
        }
    }

    /**
     * With create false this only looks up, so background updates cannot bring back a logger that
     * stop() removed.
     */
    private PlayCountLogger getLogger(final int videoSeq, boolean create) {
        PlayCountLogger logger = countLoggers.get(videoSeq);
        if (logger == null && create) {
            logger = new PlayCountLogger();
            countLoggers.put(videoSeq, logger);
        }
        return logger;
    }

    public static PlayCountLogger takeLogger(@NonNull Context context, int videoSeq) {
        return from(context).getLogger(videoSeq, true);
    }

    public static Session takeSession(int sessionId, @NonNull Context context) {
        return from(context).createSession(sessionId, context);
    }

    private Session createSession(int sessionId, @NonNull Context context) {
        LOG.verbose("createSession: [" + sessionId + "/" + context.getClass().getSimpleName() + "]");

        Session session = new Session(sessionId, context);
        sessions.add(session);

        // Sessions are kept ordered by id, lowest first, and the first one gets focus (value 1)
        // while all others get 0. The comparator subtracts ids, which assumes they are small
        // enough that the difference does not overflow.
        Collections.sort(sessions, (lhs, rhs) -> (lhs.sessionId - rhs.sessionId));
        for (int i = 0; i < sessions.size(); ++i) {
            Event fpdEvent = Event.withValue(FOCUS_CHANGED, i == 0 ? 1 : 0);
            sessions.get(i).dispatch(fpdEvent);
        }
        return session;
    }

    private static class ManagerPlayer extends DecoratablePlayer {
        private Context context;
        private VideoSource videoSource;

        private ManagerPlayer(Context context, NPlayer player) {
            super(player);
            this.context = context;
        }

        /**
         * Mirrors the wrapped player's state into the manager's observables.
         */
        @Override
        public void onStateChanged(boolean isPlaying, NPlayer.State state) {
            PlaybackManager manager = PlaybackManager.from(context);
            manager.playWhenReady.setValue(isPlaying);
            manager.playbackState.setValue(state);
        }

        @Override
        public void loadSource(Source source) {
            if (source instanceof VideoSource) {
                videoSource = (VideoSource) source;
                PlaybackManager.from(context).playbackSource.setValue(videoSource);
            }
            super.loadSource(source);
        }

        /**
         * resend re-emits the current source so that listeners recompute their derived state after
         * release.
         */
        @Override
        public void onReleased() {
            if (videoSource != null) {
                PlaybackManager.from(context).playbackSource.resend();
            }
            videoSource = null;
        }
    }

    /**
     * Players created inside the background service always wrap a VLivePlayer directly. Elsewhere
     * a BackgroundPlayer is used when the source allows background playback, and a player without
     * a view holder is given a texture or surface view.
     */
    private final NPlayer.Factory FACTORY = new NPlayer.Factory() {
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            if (context instanceof BackgroundPlayerService) {
                VLivePlayer vlivePlayer = new VLivePlayer(context,
                        source.getStringExtra("source.metadata.title", ""),
                        true, false);
                return new ManagerPlayer(context, vlivePlayer);
            }
            DecoratablePlayer player = null;
            if (isSupportBackgroundPlayback(context, source)) {
                player = new BackgroundPlayer(context);
            }
            if (player == null) {
                VLivePlayer vlivePlayer = new VLivePlayer(context,
                        source.getStringExtra("source.metadata.title", ""),
                        true, false);
                player = new ManagerPlayer(context, vlivePlayer);
            }
            if (!ViewHolderPlayer.hasView(player)) {
                return canUseTextureView() ? new TextureViewPlayer(player) : new SurfaceViewPlayer(player);
            }
            return player;
        }

        // The VLive source types get a fixed score of 75, and every other source 0, which marks it
        // as unsupported by this factory.
        @Override
        public int score(@NonNull Source source) {
            if (source instanceof VSource) {
                return 75;
            }
            if (source instanceof PlaybackSource) {
                return 75;
            }
            if (source instanceof SourceList) {
                return 75;
            }
            return 0;
        }
    };

    public NPlayer.Factory getFactory() {
        return FACTORY;
    }

    /**
     * TextureView needs build, device support and a physical display whose shorter side is at
     * least 1080 px; a 1080x1920 screen qualifies, 720x1280 does not.
     */
    public boolean canUseTextureView() {
        if (!V.Version.SUPPORTS_TEXTURE_VIEW) {
            return false;
        }
        if (!Compat.textureView) {
            return false;
        }
        Point size = Util.getCurrentDisplayModeSize(getContext());
        int windowSize = Math.min(size.x, size.y);
        return (windowSize >= 1080);
    }

    public int getVideoSeq() {
        return getPlaybackSource() != null && getPlaybackSource().getVideo() != null ?
                getPlaybackSource().getVideo().getVideoSeq() : 0;
    }

    public String getVideoTitle() {
        return getPlaybackSource() != null && getPlaybackSource().getVideo() != null && getPlaybackSource().getVideo().getTitle() != null ?
                getPlaybackSource().getVideo().getTitle() : "";
    }

    public String getChannelName() {
        return getPlaybackSource() != null && getPlaybackSource().getVideo() != null && getPlaybackSource().getVideo().getChannelName() != null ?
                getPlaybackSource().getVideo().getChannelName() : "";
    }

    public GA.VideoTypeTest getVideoType() {
        if (getPlaybackSource() != null && getPlaybackSource().getVideo() != null) {
            VideoModel video = getPlaybackSource().getVideo();
            if (VideoModelKt.isPaidVideo(video)) {
                if (VideoModelKt.isLive(video)) {
                    return GA.VideoTypeTest.PAID_LIVE;
                } else {
                    return GA.VideoTypeTest.PAID_VOD;
                }
            } else {
                if (VideoModelKt.isLive(video)) {
                    return GA.VideoTypeTest.LIVE;
                } else {
                    return GA.VideoTypeTest.VOD;
                }
            }
        } else {
            return GA.VideoTypeTest.VOD;
        }
    }

    public Intent getLaunchIntent(VideoModel video) {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        if(intent == null) {
            return null;
        }
        if(video != null) {
            intent.setData(getUri(video));
        }
        return intent;
    }

    public Uri getUri(@NonNull VideoModel video) {
        int videoSequence = video.getVideoSeq();
        String videoType = VideoModelKt.isLive(video) ? "live" : "vod";
        return Uri.parse("globalv://view?videoseq=" + videoSequence + "&type=" + videoType);
    }

    /**
     * The Null.VIDEO_SOURCE sentinel is used inside the observable so that it never holds null;
     * callers get null instead.
     */
    public VideoSource getPlaybackSource() {
        VideoSource source = playbackSource.getValue();
        return source == Null.VIDEO_SOURCE ? null : source;
    }

    public @Nullable Session getSession(Context context) {
        if (context == null)
            return null;
        for (Session session : sessions) {
            if (session.contextRef.get() == context)
                return session;
        }
        return null;
    }

    public @Nullable Session getTopSession() {
        if (sessions.isEmpty())
            return null;
        return sessions.getFirst();
    }

    public boolean isSupportPictureInPicture(final VideoModel video) {
        return V.Config.SUPPORT_PICTURE_IN_PICTURE
                && canUseTextureView()
                && video != null && !VideoModelKt.is360Video(video)
                && !(VideoModelKt.isVod(video) && TimeUtils.isFutureDateTime(video.getOnAirStartAt()))
                && V.Preference.PICTURE_IN_PICTURE.get(getContext());
    }

    /**
     * The video must be non-null here, because getChannelPlusPublicYn is called on it directly.
     */
    public boolean isSupportPopupPlayer(VideoModel video) {
        boolean support = V.Config.SUPPORT_POPUP_PLAYER
                && canUseTextureView()
                && !VideoModelKt.isPaidVideo(video) && !VideoModelKt.is360Video(video) && !video.getChannelPlusPublicYn();
        return support
                && V.Preference.POPUP_PLAYER.get(getContext());
    }

    public boolean isSupportAdaptiveStreaming(VideoModel video) {
        boolean live = video != null && VideoModelKt.isLive(video);
        boolean special = video != null && video.getSpecialLiveYn();
        return isSupportAdaptiveStreaming(live, live && special);
    }

    /**
     * Live streams need API 21 or newer. Special lives additionally need API 23, which also covers
     * the SM-N910 exclusion at API 21.
     */
    public boolean isSupportAdaptiveStreaming(boolean live, boolean special) {
        if (!Compat.isAdaptiveStreamingEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.MODEL.startsWith("LG-F200")) {
            return false;
        }
        if (live) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            if (special) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                        && Build.MODEL.toUpperCase().startsWith("SM-N910")) {
                    return false;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isSupportLowLatency(Context context) {
        if (!V.Config.SUPPORT_LOW_LATENCY)
            return false;
        // The remote flag is read once and then cached for the life of the manager.
        if (supportLowLatency == null) {
            supportLowLatency = Gpop.get(context).asBoolean("optional.proxy.dash.and", true);
        }
        return supportLowLatency;
    }

    public boolean isSupportLowLatency(Context context, VideoModel video) {
        return isSupportLowLatency(context)
                && VideoModelKt.isSupportLowLatency(video);
    }

    public boolean isSupportLowLatency(Context context, Source source) {
        return isSupportLowLatency(context)
                && source != null
                && source.getProtocol() == Protocol.DASH
                && source.hasFlags(8);
    }

    private Boolean supportLowLatency;

    public boolean isSupportBackgroundPlayback(boolean isRestrictedVideo) {
        return isSupportBackgroundPlayback(null, isRestrictedVideo);
    }

    /**
     * An active cast connection allows background playback even for restricted videos or when the
     * preference is off.
     */
    public boolean isSupportBackgroundPlayback(Context context, boolean isRestrictedVideo) {
        if (CastManager.isAvailable(getContext()))
            return true;
        if (V.Config.SUPPORT_BACKGROUND_PLAYBACK && !isRestrictedVideo) {
            if (context == null) context = getContext();
            return V.Preference.BACKGROUND_PLAYBACK.get(context);
        }
        return false;
    }

    public boolean isSupportBackgroundPlayback(VideoModel video) {
        return isSupportBackgroundPlayback(null, video);
    }

    /**
     * A missing, paid or 360 video counts as restricted.
     */
    private boolean isSupportBackgroundPlayback(Context context, VideoModel video) {
        return isSupportBackgroundPlayback(context, video == null || VideoModelKt.isPaidVideo(video) || VideoModelKt.is360Video(video));
    }

    public boolean isSupportBackgroundPlayback(Source source) {
        return isSupportBackgroundPlayback(null, source);
    }

    private boolean isSupportBackgroundPlayback(Context context, Source source) {
        if (source == null) {
            return false;
        }
        if (source instanceof VideoSource) {
            return isSupportBackgroundPlayback(context, ((VideoSource) source).getVideo());
        }
        // For a source that is not a VideoSource, flag 1 marks it as restricted.
        return isSupportBackgroundPlayback(context, source.hasFlags(1));
    }

    public boolean isSupportMediaCast() {
        return V.Config.SUPPORT_MEDIA_CAST && V.Preference.MEDIA_CAST.get(getContext());
    }

    public boolean canLogoutPlayBack(PlayerSource source) {
        VideoModel video = source.getVideo();
        if (video == null) {
            return false;
        }
        return AbTest.INSTANCE.canPlayLogoutPlayback() && !VideoModelKt.isPaidVideo(video) && !video.getChannelPlusPublicYn();
    }

    public void restoreBackgroundPlayback() {
        if (!isInBackgroundPlayback()) {
            return;
        }
        VideoSource source = getPlaybackSource();
        LOG.verbose("restoreBackgroundPlayback: " + source);
        event(RESTORE_PLAYBACK);
    }

    public boolean isInPlayback() {
        return getPlaybackSource() != null;
    }

    public boolean getPlayWhenReady() {
        return isInPlayback() && playWhenReady.getValue();
    }

    public NPlayer.State getPlaybackState() {
        return isInPlayback() ? playbackState.getValue() : NPlayer.State.IDLE;
    }

    public boolean isInServicePlayback() {
        return isInBackgroundPlayback() || isInPictureInPicture();
    }

    public boolean isInPopupPlayback() {
        return popupPlayback.getValue();
    }

    public void setPopupPlayback(boolean popupPlayback) {
        this.popupPlayback.setValue(popupPlayback);
    }

    public boolean isInMediaCasting() {
        return mediaCasting.getValue();
    }

    public void setMediaCasting(boolean mediaCasting) {
        this.mediaCasting.setValue(mediaCasting);
    }

    public boolean isInPictureInPicture() {
        return pictureInPicture.getValue();
    }

    public void setPictureInPicture(boolean pictureInPicture) {
        this.pictureInPicture.setValue(pictureInPicture);
    }

    public boolean isInBackgroundPlayback() {
        return this.backgroundPlayback.getValue();
    }

    /**
     * Also emits BACKGROUND_PLAYBACK to the sessions.
     */
    public void setBackgroundPlayback(boolean backgroundPlayback) {
        this.backgroundPlayback.setValue(backgroundPlayback);
        event(BACKGROUND_PLAYBACK, backgroundPlayback);
    }

    public void setServicePlayback(boolean enabled) {
        setBackgroundPlayback(enabled);
        setPictureInPicture(enabled);
    }

    public boolean isInPlaybackWith(VideoModel video) {
        if (video == null) {
            return false;
        }
        VideoSource playbackSource = getPlaybackSource();
        if (playbackSource == null) {
            return false;
        }
        return (ModelComparators.VIDEO_SEQ.compare(playbackSource.getVideo(), video) == 0);
    }

    public boolean isInPlaybackWith(VideoSource source) {
        return isInPlaybackWith(source != null ? source.getVideo() : null);
    }

    public boolean isInBackgroundPlaybackWith(VideoModel video) {
        if (!isInBackgroundPlayback()) {
            return false;
        }
        return isInPlaybackWith(video);
    }

    public boolean isInBackgroundPlaybackWith(VideoSource source) {
        return isInBackgroundPlaybackWith(source != null ? source.getVideo() : null);
    }

    public boolean isSlidingOnPanel() {
        return slidingOnPanel.getValue();
    }

    public void setSlidingOnPanel(boolean slidingOnPanel) {
        this.slidingOnPanel.setValue(slidingOnPanel);
    }

    private static void logBackgroundPlayback(Boolean isBackgroundPlayback) throws Exception {
        LOG.verbose(" * background-playback: " + isBackgroundPlayback);
    }

    private static void logPictureInPicture(Boolean isPictureInPicture) throws Exception {
        LOG.verbose(" * picture-in-picture: " + isPictureInPicture);
    }

    private static void logPopupPlayback(Boolean isPopupPlayback) throws Exception {
        LOG.verbose(" * popup-playback: " + isPopupPlayback);
    }

    private static void logMediaCasting(Boolean isMediaCasting) throws Exception {
        LOG.verbose(" * media-casting: " + isMediaCasting);
    }

    private static void logPlaybackSource(VideoSource playbackSource) throws Exception {
        LOG.verbose(" * playback-source: " + playbackSource);
    }

    private static void logEvent(Event event) throws Exception {
        LOG.verbose(" * event: " + event);
    }

    public static boolean canRestart(Context context, int errorCode) {
        return from(context).canRestart(errorCode);
    }

    private boolean canRestart(int errorCode) {
        return errorCache.isNewError(errorCode);
    }

    public static void clearErrorCache(Context context) {
        from(context).clearErrorCache();
    }

    private void clearErrorCache() {
        errorCache.reset();
    }

    public static void setErrorCache(Context context, int errorCode) {
        from(context).setErrorCache(errorCode);
    }

    private void setErrorCache(int errorCode) {
        errorCache.setError(errorCode);
    }

    /**
     * Returns the first candidate from the current video's list that suits the active playback
     * mode, or null when auto-play is off, the list is empty, an activity asks during background
     * playback, or no candidate fits.
     */
    public static PlayerSource getNextSource(Context context, PlayerSource ps)
    {
        if (context == null || ps == null)
            return null;
        if (!V.Preference.AUTO_PLAY_NEXT.get(context))
            return null;

        VideoModel current = ps.getVideo();
        VideoList list = VideoList.from(current);

        if (NextSourceLog.isEnabled()) {
            NextSourceLog.setPrefix(VideoModelKt.toSimpleString(current) + " ");
            String caller = Logger.callerTag(4);
            NextSourceLog.info("getNextSource() from " + caller);
        }
        if (list.isEmpty()) {
            NextSourceLog.verbose("Empty video list");
            return null;
        }

        PlaybackManager manager = PlaybackManager.from(context);
        // disable auto-play in background playback
        if (context instanceof Activity && manager.isInBackgroundPlayback()) {
            NextSourceLog.verbose("In background playback");
            return null;
        }

        // For list type 3 the items are tried in list order. For type 1 the search steps forward
        // from the current video, at most size() times, and stops at the first gap.
        for (int i = 0; i < list.size(); ++i) {
            if (list.type == 3) {
                current = list.get(i);
                ps = PlayerSource.create(current);
            } else if (list.type == 1) {
                VideoModel next = list.findNext(current);
                if (next == null) {
                    NextSourceLog.verbose("No next video from " + VideoModelKt.toSimpleString(current));
                    return null;
                }
                current = next;
                ps = PlayerSource.create(current);
            } else {
                NextSourceLog.verbose("Unsupported video list type: " + list.type);
                return null;
            }
            // check if support the operation with curr video
            if (manager.isInPopupPlayback() && !manager.isSupportPopupPlayer(current)) {
                NextSourceLog.info("skip: popup player is not supported: " + VideoModelKt.toSimpleString(current));
            } else if (manager.isInPictureInPicture() && !manager.isSupportPictureInPicture(current)) {
                NextSourceLog.info("skip: PIP is not supported: " + VideoModelKt.toSimpleString(current));
            } else if (manager.isInBackgroundPlayback() && !manager.isSupportBackgroundPlayback(current)) {
                NextSourceLog.info("skip: Background Playback is not supported: " + VideoModelKt.toSimpleString(current));
            } else {
                // break here on success
                NextSourceLog.debug("success: " + VideoModelKt.toSimpleString(current));
                return ps;
            }
        }

        NextSourceLog.verbose("No next video!");
        return null;
    }

    public static boolean startPlayback(@NonNull Activity activity, @NonNull PlayerSource source) {
        return startPlayback(activity, source, true);
    }

    public static boolean startPlayback(@NonNull Activity activity, @NonNull PlayerSource source, boolean needLogin) {
        return from(activity).startPlaybackInternal(activity, source, needLogin);
    }

    public static boolean startOfflinePlayback(@NonNull final Activity activity, int downloadSeq) {
        DownloadItemModel itemModel = CaptionTextFormatter.getDownloadItem(activity, downloadSeq);
        if (itemModel == null)
            return false;

        VideoModel video = itemModel.getVideo();
        if (video == null)
            return false;

        PlayerSource source = PlayerSource.create(video);
        return from(activity).startPlaybackInternal(activity, source, false);
    }

    public void stopPlayback() {
        event(STOP_PLAYBACK);
    }

    private boolean startPlaybackInternal(@NonNull final Activity activity,
                             @NonNull PlayerSource source,
                             boolean needLogin) {
        LOG.info("startPlayback: host=" + activity.getClass().getSimpleName() + ", source=" + source);
        if (source.getVideo() != null) {
            if (VideoModelKt.is360Video(source.getVideo()) && CastManager.isAvailable(activity)) {
                CastManager.getInstance(activity).selectDevice(null); //disable cast
            }
        }
        // Login is skipped when it is not required, or when a logged-out user may watch this video
        // without logging in.
        if (!needLogin || (canLogoutPlayBack(source) && !LoginManager.isLoggedIn())) {
            return startPlaybackNow(activity, source);
        }

        final RxLifecycle lifecycle = RxActivity.lifecycleOf(activity);

        final Disposable disposable = AuthManager.from(activity).login(activity)
                .take(1)
                .flatMap((loggedIn) -> {
                    // login not accepted
                    if (!loggedIn) {
                        return Observable.just(false);
                    }
                    // If the activity went inactive during login, playback waits for its next
                    // start event.
                    if (lifecycle != null && !lifecycle.isActive()) {
                        // subscribe until it will be available again and do take(1)
                        return lifecycle.startEvents()
                                .take(1)
                                .map(integer -> true);
                    }

                    return Observable.just(true);
                })
                .subscribe((loggedIn) -> {
                    // after activity is active, do start playback
                    if (loggedIn)
                        startPlaybackNow(activity, source);
                }, Functions.emptyConsumer());

        // The login flow is cancelled when the activity is destroyed.
        if (lifecycle != null) {
            lifecycle.onDestroy(disposable::dispose);
        }

        // True means the start has been requested; it may still be cancelled by login.
        return true;
    }

    private boolean startPlaybackNow(Activity activity, PlayerSource source) {
        Session session = getTopSession();
        VideoModel video = source.getVideo();
        if (video != null)
            VideoInfoManager.from(getContext()).removeInfo(video);
        // When a session exists and the popup player applies, playback is sent to home instead of
        // the full player. Outside home, the current activity is finished and home is opened.
        if (session != null && video != null && isSupportPopupPlayer(video)) {
            // opens new home if current activity is not HomeActivity
            boolean isHome = (activity instanceof HomeActivity);
            boolean keep = isHome || video != null && isSupportPopupPlayer(video);
            if (keep) {
                if (!isHome) {
                    Runnable openHome = () -> {
                        ActivityManager.from(activity).finish(activity.getClass());
                        ActivityManager.from(activity);
                        ActivityUtils.openHome(activity);
                    };
                    openHome.run();
                    return true;
                } else {
                    Context context = session.contextRef.get();
                    // 이미 Active 꺼져 있으면 Activity 직접 실행
                    if (RxActivity.isActive(context)) {
                        Event event = Event.withPayload(START_PLAYBACK, source);
                        session.dispatch(event);
                        return true;
                    }

                    final Intent intent;
                    if (context == null) {
                        intent = getLaunchIntent(source.getVideo());
                    } else {
                        intent = new Intent(activity, context.getClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setData(getUri(video));
                    }
                    if (intent != null) {
                        activity.startActivity(intent);
                        return true;
                    }
                    return false;
                }
            }
        }
        // launch full player
        Intent intent = new Intent(activity, PlaybackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With PIP support the player runs in its own task, hidden from recents.
        if (isSupportPictureInPicture(video)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        intent.putExtras(PlaybackFragment.createArguments(source));
        activity.startActivity(intent);
        return true;
    }

}
