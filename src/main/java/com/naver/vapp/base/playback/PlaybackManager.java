package com.naver.vapp.base.playback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.analytics.tracking.GaTracker;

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
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.source.VSource;
import com.naver.vapp.base.playback.source.VideoSource;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.analytics.google.GA;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.api.managers.ManagerHelper;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.playback.model.VideoList;
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.ModelComparators;
import com.naver.vapp.shared.util.ObjectUtils;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.home.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

@Deprecated
@Keep
public class PlaybackManager extends Manager {
    private static final Logger LOG = Logger.forClass(PlaybackManager.class);
    private static final Logger NextSourceLog = Logger.forTag("NextSource");
    public static final int START_PLAYBACK = 0;
    public static final int RESTORE_PLAYBACK = 1;
    public static final int STOP_PLAYBACK = 2;
    public static final int FOCUS_CHANGED = 3;
    public static final int BACKGROUND_PLAYBACK = 4;
    public static final int PRIORITY_PRIMARY = 1;
    public static final int PRIORITY_SECONDARY = 3;
    public static final int PRIORITY_BACKGROUND = 5;
    public static final String UI_STATE_NONE = "none";
    public static final String UI_STATE_NORMAL = "normal";
    public static final String UI_STATE_BACKGROUND = "ext_bg";
    public static final String UI_STATE_PIP = "ext_pip";
    public static final String UI_STATE_POPUP = "popup";
    public static final String UI_STATE_CAST = "ext_cast";
    private final LinkedList<Session> sessions = new LinkedList();
    private final ObservableValue<Boolean> backgroundPlayback;
    private final ObservableValue<Boolean> pictureInPicture;
    private final ObservableValue<Boolean> slidingOnPanel;
    private final ObservableValue<Boolean> popupPlayback;
    private final ObservableValue<Boolean> mediaCasting;
    private final ObservableValue<String> uiState;
    private final ObservableValue<VideoSource> playbackSource;
    private final ObservableValue<Boolean> playWhenReady;
    private final ObservableValue<NPlayer.State> playbackState;
    private final PublishSubject<PlaybackManager.Event> eventSubject;
    private final CompositeDisposable disposeOnRelease;
    private final LongSparseArray<PlaybackManager.PlayCountLogger> countLoggers;
    private String lastScreen;
    private PlaybackApi playbackApi;
    private final PlaybackManager.ErrorCache errorCache;
    private Boolean supportLowLatency;
    /**
     * One factory serves every source this manager scores above zero. Inside the background
     * service a bare ManagerPlayer is returned with no view decorator.
     */
    private final NPlayer.Factory FACTORY = new NPlayer.Factory() {
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            if (context instanceof BackgroundPlayerService) {
                return new ManagerPlayer(context, null);
            } else {
                // A BackgroundPlayer is used only when background playback is allowed for this
                // source. Otherwise ManagerPlayer wraps a null player.
                DecoratablePlayer player = PlaybackManager.this.isSupportBackgroundPlayback(context, source) ? new BackgroundPlayer(context) : null;
                if (player == null) {
                    player = new ManagerPlayer(context, player);
                }

                // A view decorator is added only when the player chain has no view yet. A
                // TextureView is used on large enough screens, and a SurfaceView otherwise.
                if (!ViewHolderPlayer.hasView(player)) {
                    return PlaybackManager.this.canUseTextureView() ? new TextureViewPlayer(player) : new SurfaceViewPlayer(player);
                } else {
                    return player;
                }
            }
        }

        @Override
        public int score(@NonNull Source source) {
            // VSource, PlaybackSource and SourceList all score 75, and any other source scores 0,
            // so this factory never claims other source types.
            if (source instanceof VSource) {
                return 75;
            } else if (source instanceof PlaybackSource) {
                return 75;
            } else {
                return source instanceof SourceList ? 75 : 0;
            }
        }
    };

    @SuppressLint({"CheckResult"})
    public PlaybackManager(Context context) {
        super(context);
        this.backgroundPlayback = ObservableValue.create(false);
        this.pictureInPicture = ObservableValue.create(false);
        this.slidingOnPanel = ObservableValue.create(false);
        this.popupPlayback = ObservableValue.create(false);
        this.mediaCasting = ObservableValue.create(false);
        this.uiState = ObservableValue.create("none");
        this.playbackSource = ObservableValue.create(Null.nullVideoSource);
        this.playWhenReady = ObservableValue.create(false);
        this.playbackState = ObservableValue.create(NPlayer.State.IDLE);
        this.eventSubject = PublishSubject.create();
        this.disposeOnRelease = new CompositeDisposable();
        this.countLoggers = new LongSparseArray();
        this.errorCache = new PlaybackManager.ErrorCache();
        if (V.Build.isDebug) {
            this.backgroundPlayback.subscribe((on) -> {
                LOG.verbose(" * background-playback: " + on);
            });
            this.pictureInPicture.subscribe((on) -> {
                LOG.verbose(" * picture-in-picture: " + on);
            });
            this.popupPlayback.subscribe((on) -> {
                LOG.verbose(" * popup-playback: " + on);
            });
            this.mediaCasting.subscribe((on) -> {
                LOG.verbose(" * media-casting: " + on);
            });
            this.playbackSource.subscribe((s) -> {
                LOG.verbose(" * playback-source: " + s);
            });
            this.eventSubject.subscribe((e) -> {
                LOG.verbose(" * event: " + e);
            });
        }

        this.eventSubject.subscribe((event) -> {
            for (Session session : this.sessions) {
                session.dispatch(event);
            }
        });
        // uiState is recomputed from every mode flag and the source, in a fixed precedence: none,
        // then cast, then pip, then background, then popup, then normal. For example, casting
        // while in picture-in-picture reports "ext_cast".
        Observable<String> uiState = Observable.mergeArray(new ObservableSource<?>[]{this.backgroundPlayback, this.pictureInPicture, this.mediaCasting, this.popupPlayback, this.playbackSource}).map((ignore) -> {
            if (!this.isInPlayback()) {
                return "none";
            } else if (this.isInMediaCasting()) {
                return "ext_cast";
            } else if (this.isInPictureInPicture()) {
                return "ext_pip";
            } else if (this.isInBackgroundPlayback()) {
                return "ext_bg";
            } else {
                return this.isInPopupPlayback() ? "popup" : "normal";
            }
        });
        this.disposeOnRelease.add(uiState.subscribe(this.uiState::setValue));
        this.initAnalytics(context);
        this.initPlayCountLogs(context);
    }

    private PlaybackApi api() {
        if (this.playbackApi == null) {
            this.playbackApi = new PlaybackApi(this.getContext());
        }

        return this.playbackApi;
    }

    public static boolean canRestart(Context context, int videoSeq) {
        return from(context).canRestart(videoSeq);
    }

    public static void clearErrorCache(Context context) {
        from(context).clearErrorCache();
    }

    private Session createSession(int priority, Context host) {
        LOG.verbose("createSession: [" + priority + "/" + host.getClass().getSimpleName() + "]");
        Session session = new Session(priority, host);
        this.sessions.add(session);
        // Sessions are kept sorted by ascending priority value, so PRIORITY_PRIMARY (1) sits at
        // the head and PRIORITY_BACKGROUND (5) at the tail. The sort is stable, so a new session
        // with an equal priority lands after the existing ones and does not take focus.
        Collections.sort(this.sessions, (lhs, rhs) -> {
            return Session.getPriority(lhs) - Session.getPriority(rhs);
        });

        // After every insert, each session gets FOCUS_CHANGED (3): arg1 is 1 for the head and 0
        // for all the others. A session that was on top is told it lost focus when a
        // higher-priority one arrives.
        for(int i = 0; i < this.sessions.size(); ++i) {
            Event event = Event.ofTypeAndArg1(3, (long)(i == 0 ? 1 : 0));
            this.sessions.get(i).dispatch(event);
        }

        return session;
    }

    public static PlaybackManager from(Context context) {
        return ManagerHelper.getManager(context, PlaybackManager.class);
    }

    private PlaybackManager.PlayCountLogger getLogger(long videoSeq, boolean create) {
        PlaybackManager.PlayCountLogger logger = this.countLoggers.get(videoSeq);
        if (logger == null && create) {
            logger = new PlaybackManager.PlayCountLogger();
            this.countLoggers.put(videoSeq, logger);
        }

        return logger;
    }

    /**
     * Returns null when continuous playback is off, the list is empty, an Activity asks during
     * background playback, or no candidate suits the current mode. Candidates that the current
     * popup, PIP or background mode cannot play are skipped.
     */
    public static PlayerSource getNextSource(Context context, PlayerSource playerSource) {
        if (context != null && playerSource != null) {
            if (!V.Preference.settingContinuousPlayback.get(context)) {
                return null;
            } else {
                IVideoModel current = playerSource.getVideo();
                VideoList videoList = VideoList.Companion.fromVideo(current);
                Logger nextSourceLog = NextSourceLog;
                if (nextSourceLog.isEnabled()) {
                    nextSourceLog.setPrefix(current.toSimpleString() + " ");
                    nextSourceLog.debug("getNextSource() from " + Logger.getCallerInfo(4));
                }

                if (videoList.isEmpty()) {
                    nextSourceLog.verbose("Empty video list");
                    return null;
                } else {
                    PlaybackManager manager = from(context);
                    if (context instanceof Activity && manager.isInBackgroundPlayback()) {
                        nextSourceLog.verbose("In background playback");
                        return null;
                    } else {
                        IVideoModel next = current;
                        int i = 0;

                        // The outer loop can only exit by return. The index i bounds the search to
                        // videoList.size() attempts for both list types.
                        while(true) {
                            while(true) {
                                PlayerSource nextSource;
                                if (i >= videoList.size()) {
                                    nextSourceLog.verbose("No next video!");
                                    return null;
                                }

                                // Type 1 walks forward from the last candidate with getNext, so
                                // each skip advances one further. Type 3 takes items by index from
                                // the start, which can include the current video itself. Any other
                                // type ends the search.
                                if (videoList.getType() == 1) {
                                    IVideoModel following = videoList.getNext(next);
                                    if (following == null) {
                                        NextSourceLog.verbose("No next video from " + next.toSimpleString());
                                        return null;
                                    }

                                    next = following;
                                    nextSource = PlayerSource.createFromVideo(next);
                                } else {
                                    if (videoList.getType() != 3) {
                                        NextSourceLog.verbose("Unsupported video list type: " + videoList.getType());
                                        return null;
                                    }

                                    next = (IVideoModel)videoList.get(i);
                                    nextSource = PlayerSource.createFromVideo(next);
                                }

                                if (manager.isInPopupPlayback() && !manager.isSupportPopupPlayer(next)) {
                                    NextSourceLog.debug("skip: popup player is not supported: " + next.toSimpleString());
                                } else if (manager.isInPictureInPicture() && !manager.isSupportPictureInPicture(next)) {
                                    NextSourceLog.debug("skip: PIP is not supported: " + next.toSimpleString());
                                } else {
                                    // Background support is checked last. When not in background
                                    // playback, any candidate that passes the popup and PIP checks
                                    // is accepted.
                                    if (!manager.isInBackgroundPlayback() || manager.isSupportBackgroundPlayback(next)) {
                                        NextSourceLog.info("success: " + next.toSimpleString());
                                        return nextSource;
                                    }

                                    NextSourceLog.debug("skip: Background Playback is not supported: " + next.toSimpleString());
                                }

                                ++i;
                            }
                        }
                    }
                }
            }
        } else {
            return null;
        }
    }

    private void initAnalytics(Context context) {
        Disposable playbackSourceDisposable = this.playbackSource.subscribe((source) -> {
            this.lastScreen = null;
        });
        this.disposeOnRelease.add(playbackSourceDisposable);
        // The one-second debounce collapses bursts of mode changes, such as setServicePlayback
        // flipping two flags, into a single screen report. This precedence differs from uiState:
        // pip is checked before cast, and popup maps to "".
        Disposable analyticsDisposable = Observable.mergeArray(new ObservableSource<?>[]{this.playbackSource, this.backgroundPlayback, this.pictureInPicture, this.mediaCasting, this.popupPlayback}).debounce(1L, TimeUnit.SECONDS, RxSchedulers.computation()).map((ignore) -> {
            if (!this.isInPlayback()) {
                return "";
            } else if (this.pictureInPicture.getValue()) {
                return "Watch_pip";
            } else if (this.mediaCasting.getValue()) {
                return "Watch_cast";
            } else if (this.backgroundPlayback.getValue()) {
                return "Watch_background";
            } else {
                return this.popupPlayback.getValue() ? "" : "Watch";
            }
        }).filter((screen) -> {
            return !ObjectUtils.objectsEqual(this.lastScreen, screen);
        }).subscribe((screen) -> {
            String lastScreen = this.lastScreen;
            LOG.verbose("screen: " + screen);
            this.lastScreen = screen;
            // An empty screen means playback ended or moved to popup. The current GA screen is
            // re-sent only if it was one of the Watch screens.
            if (screen.isEmpty()) {
                GaTracker.sendCurrentScreenIf((value) -> {
                    switch(value) {
                        case "Watch":
                        case "Watch_background":
                        case "Watch_pip":
                        case "Watch_cast":
                            return true;
                        default:
                            return false;
                    }
                });
            } else {
                VideoSource source = this.getPlaybackSource();
                if (source != null) {
                    IVideoModel videoModel = source.getVideo();
                    CastManager.DeviceInfo castDevice = CastManager.getInstance(context).getSelectedDevice();
                    GA.CastType castType = null;
                    if (castDevice != null) {
                        switch(castDevice.getPriority()) {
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
                    // The previous screen is recorded as a property before the new screen is sent,
                    // so the report carries where the user came from.
                    if (!TextUtils.isEmpty(lastScreen)) {
                        GaTracker.setProperty(lastScreen);
                    }

                    GaTracker.getScreen().sendScreenWithVideoCast(screen, videoModel, castType);
                }
            }
        });
        this.disposeOnRelease.add(analyticsDisposable);
    }

    private void initPlayCountLogs(Context context) {
        // The 500 ms debounce lets uiState settle before a play-count log goes out. Only a video
        // that already has a logger (one created through takeLogger) is reported here. The
        // getLogger(..., false) call never creates one.
        Disposable uiStateDisposable = this.uiState.debounce(500L, TimeUnit.MILLISECONDS, RxSchedulers.computation()).flatMap((ignore) -> {
            VideoSource source = this.getPlaybackSource();
            if (source == null) {
                return Observable.empty();
            } else {
                IVideoModel video = source.getVideo();
                if (video == null) {
                    return Observable.empty();
                } else {
                    PlaybackManager.PlayCountLogger logger = this.getLogger(video.getVideoSeq(), false);
                    return logger == null ? Observable.empty() : logger.send(source).onErrorReturnItem(false);
                }
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        this.disposeOnRelease.add(uiStateDisposable);
    }

    private void releaseSession(Session session) {
        LOG.verbose("releaseSession: [" + Session.getPriority(session) + "]...");
        if (this.sessions.remove(session)) {
            LOG.verbose("releaseSession: [" + Session.getPriority(session) + "]... done");
            // Only the new head is told it gained focus. The others keep whatever focus flag they
            // last received, which was already 0 for them.
            if (!this.sessions.isEmpty()) {
                this.sessions.getFirst().dispatch(Event.ofTypeAndArg1(3, 1L));
            }

        }
    }

    public static void setErrorCache(Context context, int videoSeq) {
        from(context).setErrorCache(videoSeq);
    }

    public static boolean startPlayback(@NonNull Activity context, @NonNull PlayerSource source) {
        return startPlayback(context, source, true);
    }

    private boolean startPlaybackInternal(@NonNull Activity context, @NonNull PlayerSource source, boolean loginCheck) {
        LOG.debug("startPlayback: host=" + context.getClass().getSimpleName() + ", source=" + source);
        source.getVideo();
        // A 360 video deselects the cast device before playback, when casting is available.
        if (source.getVideo().is360Video() && CastManager.isAvailable(context)) {
            CastManager.getInstance(context).selectDevice(null);
        }

        // When loginCheck is true, nothing starts and true is returned anyway. Only a call with
        // loginCheck false reaches startPlaybackNow.
        return !loginCheck ? this.startPlaybackNow(context, source) : true;
    }

    /**
     * Returns true after finishing the host activity's class unless the host is HomeActivity, in
     * which case it does nothing and returns false. The top session is looked up, but the result
     * is not used.
     */
    private boolean startPlaybackNow(Activity context, PlayerSource source) {
        this.getTopSession();
        if (!(context instanceof HomeActivity)) {
            Activity activity = context;
            ((Runnable)() -> {
                ActivityManager.from(activity).finish(activity.getClass());
                ActivityManager.from(activity);
            }).run();
            return true;
        } else {
            return false;
        }
    }

    public static PlaybackManager.PlayCountLogger takeLogger(Context context, int videoSeq) {
        return from(context).getLogger(videoSeq, true);
    }

    public static PlaybackManager.Session takeSession(int priority, Context host) {
        return from(host).createSession(priority, host);
    }

    /**
     * Needs Lollipop or later, protocol support, and a shorter screen side of at least 1080 px.
     * For example, 1080x1920 qualifies and 720x1280 does not. PIP and the popup player both depend
     * on this check.
     */
    public boolean canUseTextureView() {
        if (!V.Version.atLeastLollipop) {
            return false;
        } else if (!Compat.isProtocolSupported(true)) {
            return false;
        } else {
            Point size = Util.getCurrentDisplayModeSize(this.getContext());
            return Math.min(size.x, size.y) >= 1080;
        }
    }

    public void event(int type) {
        this.event(type, (Object)null);
    }

    public Observable<PlaybackManager.Event> events() {
        return this.eventSubject;
    }

    public String getChannelName() {
        return this.getPlaybackSource() != null && this.getPlaybackSource().getVideo() != null && this.getPlaybackSource().getVideo().getChannelName() != null ? this.getPlaybackSource().getVideo().getChannelName() : "";
    }

    public NPlayer.Factory getFactory() {
        return this.FACTORY;
    }

    public boolean getPlayWhenReady() {
        return this.isInPlayback() ? this.playWhenReady.getValue() : false;
    }

    /**
     * The null-object source stored in the observable is mapped back to null, so "in playback"
     * means any real source has been loaded.
     */
    public VideoSource getPlaybackSource() {
        VideoSource source = this.playbackSource.getValue();
        return source == Null.nullVideoSource ? null : source;
    }

    public NPlayer.State getPlaybackState() {
        return this.isInPlayback() ? this.playbackState.getValue() : NPlayer.State.IDLE;
    }

    public Session getSession(Context host) {
        if (host == null) {
            return null;
        } else {
            for (Session session : this.sessions) {
                if (Session.getHostRef(session).get() == host) {
                    return session;
                }
            }

            return null;
        }
    }

    public Session getTopSession() {
        return this.sessions.isEmpty() ? null : this.sessions.getFirst();
    }

    public Uri getUri(@NonNull VideoModel model) {
        return Uri.parse("globalv://view?videoseq=" + model.getVideoSeq() + "&type=" + (VideoModelExKt.isLive(model) ? "live" : "vod"));
    }

    public long getVideoSeq() {
        return this.getPlaybackSource() != null && this.getPlaybackSource().getVideo() != null ? this.getPlaybackSource().getVideo().getVideoSeq() : 0L;
    }

    public String getVideoTitle() {
        return this.getPlaybackSource() != null && this.getPlaybackSource().getVideo() != null && this.getPlaybackSource().getVideo().getMultinationalTitle() != null ? this.getPlaybackSource().getVideo().getMultinationalTitle() : "";
    }

    public GA.VideoTypeTest getVideoType() {
        if (this.getPlaybackSource() != null && this.getPlaybackSource().getVideo() != null) {
            IVideoModel video = this.getPlaybackSource().getVideo();
            if (video.isPaidVideo()) {
                return video.isLive() ? GA.VideoTypeTest.PAID_LIVE : GA.VideoTypeTest.PAID_VOD;
            } else {
                return video.isLive() ? GA.VideoTypeTest.LIVE : GA.VideoTypeTest.VOD;
            }
        } else {
            return GA.VideoTypeTest.VOD;
        }
    }

    public boolean isInBackgroundPlayback() {
        return this.backgroundPlayback.getValue();
    }

    public boolean isInBackgroundPlaybackWith(VideoSource source) {
        return this.isInBackgroundPlaybackWith(source != null ? source.getVideo() : null);
    }

    public boolean isInBackgroundPlaybackWith(IVideoModel model) {
        return this.isInBackgroundPlayback() && this.isInPlaybackWith(model);
    }

    public boolean isInMediaCasting() {
        return this.mediaCasting.getValue();
    }

    public boolean isInPictureInPicture() {
        return this.pictureInPicture.getValue();
    }

    public boolean isInPlayback() {
        return this.getPlaybackSource() != null;
    }

    public boolean isInPlaybackWith(VideoSource source) {
        return this.isInPlaybackWith(source != null ? source.getVideo() : null);
    }

    public boolean isInPlaybackWith(IVideoModel model) {
        if (model == null) {
            return false;
        } else {
            VideoSource source = this.getPlaybackSource();
            if (source == null) {
                return false;
            } else {
                return ModelComparators.VIDEO.compare(source.getVideo(), model) == 0;
            }
        }
    }

    public boolean isInPopupPlayback() {
        return this.popupPlayback.getValue();
    }

    public boolean isInServicePlayback() {
        return this.isInBackgroundPlayback() || this.isInPictureInPicture();
    }

    public boolean isSlidingOnPanel() {
        return this.slidingOnPanel.getValue();
    }

    public boolean isSupportAdaptiveStreaming(VideoModel model) {
        boolean isLive = model != null && VideoModelExKt.isLive(model);
        boolean isSpecialLive = model != null && model.getSpecialLiveYn();
        return this.isSupportAdaptiveStreaming(isLive, isLive && isSpecialLive);
    }

    /**
     * Adaptive streaming is disabled on LG-F200 below API 21 and for any live stream below 21. A
     * special live stream additionally needs API 23, or API 21 on an SM-N910 is rejected
     * explicitly.
     */
    public boolean isSupportAdaptiveStreaming(boolean isLive, boolean isSpecialLive) {
        if (!Compat.isAdaptiveStreamingEnabled()) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.MODEL.startsWith("LG-F200")) {
                return false;
            } else if (isLive) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return false;
                } else if (isSpecialLive && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && Build.MODEL.toUpperCase().startsWith("SM-N910") || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                    return false;
                }
            }

            return true;
        }
    }

    public boolean isSupportBackgroundPlayback(boolean isPaidVideoOr360Video) {
        return this.isSupportBackgroundPlayback((Context)null, isPaidVideoOr360Video);
    }

    public boolean isSupportBackgroundPlayback(IVideoModel model) {
        return this.isSupportBackgroundPlayback((Context)null, model);
    }

    public boolean isSupportBackgroundPlayback(Source source) {
        return this.isSupportBackgroundPlayback((Context)null, source);
    }

    /**
     * The remote flag is read once and cached for the lifetime of the manager. It defaults to true
     * when Gpop has no value.
     */
    public boolean isSupportLowLatency(Context context) {
        if (!V.Config.lowLatencyEnabled) {
            return false;
        } else {
            if (this.supportLowLatency == null) {
                this.supportLowLatency = Gpop.get(context).asBoolean("optional.proxy.dash.and", true);
            }

            return this.supportLowLatency;
        }
    }

    public boolean isSupportLowLatency(Context context, VideoModel video) {
        return this.isSupportLowLatency(context) && VideoModelExKt.isSupportLowLatency(video);
    }

    /**
     * Low latency for a Source requires a DASH protocol with flag 8 set, on top of the global
     * switch.
     */
    public boolean isSupportLowLatency(Context context, Source source) {
        return this.isSupportLowLatency(context) && source != null && source.getProtocol() == Protocol.DASH && source.hasFlags(8);
    }

    public boolean isSupportMediaCast() {
        return V.Config.mediaCastEnabled && V.Preference.settingMediaCast.get(this.getContext());
    }

    /**
     * PIP is refused for a null model, a 360 video, or a VOD whose on-air start is still in the
     * future. Otherwise the user setting decides.
     */
    public boolean isSupportPictureInPicture(IVideoModel model) {
        if (!V.Config.pictureInPictureEnabled) {
            return false;
        } else if (!this.canUseTextureView()) {
            return false;
        } else if (model != null && !model.is360Video()) {
            if (model.isVod() && TimeConverter.Companion.isFutureGMT9(model.getOnAirStartAt())) {
                return false;
            } else {
                return V.Preference.settingPictureInPicture.get(this.getContext());
            }
        } else {
            return false;
        }
    }

    public boolean isSupportPopupPlayer(IVideoModel model) {
        if (!V.Config.popupPlayerEnabled) {
            return false;
        } else {
            return this.canUseTextureView();
        }
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    /**
     * Completing eventSubject also ends the subscription that forwards events to sessions, so no
     * event reaches them after release.
     */
    @Override
    public void release() {
        this.disposeOnRelease.dispose();
        PlaybackManager.ErrorCache.clear(this.errorCache);
        this.eventSubject.onComplete();
    }

    public void restoreBackgroundPlayback() {
        if (this.isInBackgroundPlayback()) {
            VideoSource source = this.getPlaybackSource();
            LOG.verbose("restoreBackgroundPlayback: " + source);
            this.event(1);
        }
    }

    public void setBackgroundPlayback(boolean backgroundPlayback) {
        this.backgroundPlayback.setValue(backgroundPlayback);
        this.event(4, backgroundPlayback);
    }

    public void setMediaCasting(boolean mediaCasting) {
        this.mediaCasting.setValue(mediaCasting);
    }

    public void setPictureInPicture(boolean pictureInPicture) {
        this.pictureInPicture.setValue(pictureInPicture);
    }

    public void setPopupPlayback(boolean popupPlayback) {
        this.popupPlayback.setValue(popupPlayback);
    }

    /**
     * Sets both modes together. Each setter fires uiState separately, so observers can briefly see
     * an intermediate state.
     */
    public void setServicePlayback(boolean service) {
        this.setBackgroundPlayback(service);
        this.setPictureInPicture(service);
    }

    public void setSlidingOnPanel(boolean slidingOnPanel) {
        this.slidingOnPanel.setValue(slidingOnPanel);
    }

    public void stopPlayback() {
        this.event(2);
    }

    private boolean canRestart(int videoSeq) {
        return this.errorCache.canRestart(videoSeq);
    }

    private void clearErrorCache() {
        PlaybackManager.ErrorCache.clear(this.errorCache);
    }

    private void setErrorCache(int videoSeq) {
        this.errorCache.setErrorVideoSeq(videoSeq);
    }

    public static boolean startPlayback(@NonNull Activity activity, @NonNull PlayerSource playerSource, boolean loginCheck) {
        return from(activity).startPlaybackInternal(activity, playerSource, loginCheck);
    }

    public void event(int type, long arg1) {
        this.event(type, arg1, 0L, (Object)null);
    }

    public Observable<PlaybackManager.Event> events(int type) {
        return this.eventSubject.filter((it) -> {
            return it.type == type;
        });
    }

    public void event(int type, Object data) {
        this.event(type, 0L, 0L, data);
    }

    public void event(int type, long arg1, long arg2, Object data) {
        this.eventSubject.onNext(new PlaybackManager.Event(type, arg1, arg2, data));
    }

    /**
     * Whenever casting is available, background playback is reported as supported regardless of
     * the config, the user setting or the video type.
     */
    public boolean isSupportBackgroundPlayback(Context context, boolean isPaidVideoOr360Video) {
        if (CastManager.isAvailable(this.getContext())) {
            return true;
        } else {
            return !V.Config.backgroundPlaybackEnabled ? false : !isPaidVideoOr360Video && V.Preference.settingBackgroundPlayback.get(context == null ? this.getContext() : context);
        }
    }

    private boolean isSupportBackgroundPlayback(Context context, IVideoModel video) {
        // A null video is treated like a paid or 360 video, so without casting it never gets
        // background support.
        return this.isSupportBackgroundPlayback(context, video == null || video.isPaidVideo() || video.is360Video());
    }

    private boolean isSupportBackgroundPlayback(Context context, Source source) {
        if (source == null) {
            return false;
        } else if (source instanceof VideoSource) {
            return this.isSupportBackgroundPlayback(context, ((VideoSource)source).getVideo());
        } else {
            // For a Source that is not a VideoSource, flag 1 stands in for the paid-or-360
            // restriction.
            return this.isSupportBackgroundPlayback(context, source.hasFlags(1));
        }
    }

    /**
     * Bridges player callbacks into the manager's observables. Loading a VideoSource publishes it
     * as the current playback source.
     */
    public static class ManagerPlayer extends DecoratablePlayer {
        private VideoSource videoSource;
        private Context context;

        private ManagerPlayer(Context context, NPlayer player) {
            super(player);
            this.context = context;
        }

        @Override
        public void loadSource(Source source) {
            if (source instanceof VideoSource) {
                this.videoSource = (VideoSource)source;
                PlaybackManager.from(this.context).playbackSource.setValue(this.videoSource);
            }

            super.loadSource(source);
        }

        /**
         * The shared source is reset only if this player had published one, so a player that never
         * loaded a VideoSource cannot clear another player's source.
         */
        @Override
        public void onReset() {
            if (this.videoSource != null) {
                PlaybackManager.from(this.context).playbackSource.reset();
            }

            this.videoSource = null;
        }

        @Override
        public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
            PlaybackManager manager = PlaybackManager.from(this.context);
            manager.playWhenReady.setValue(playWhenReady);
            manager.playbackState.setValue(state);
        }
    }

    /**
     * Tracks the play-count reporting for one video. sendCount starts at 1 on start and grows only
     * on real sends; repeats, popup and none states are never counted.
     */
    public class PlayCountLogger {
        public final Logger log = Logger.forClass(PlaybackManager.PlayCountLogger.class);
        public final CompositeDisposable disposables = new CompositeDisposable();
        public long lastSentTime;
        public String lastState;
        public String screen;
        public IVideoModel video;
        public boolean started;
        public boolean waiting;
        public int sendCount;

        /**
         * A logger not yet bound to a video accepts any source that has a video. Once bound, it
         * matches on videoSeq alone.
         */
        private boolean isSameVideo(VideoSource source) {
            IVideoModel video = VideoSource.getVideo(source);
            if (video == null) {
                return false;
            } else if (this.video != null) {
                return this.video.getVideoSeq() == video.getVideoSeq();
            } else {
                return true;
            }
        }

        private void logWaitForCast(String cast) throws Exception {
            this.log.verbose("wait for cast..." + cast);
        }

        private ObservableSource startAfterCast(final VideoSource source, String cast) throws Exception {
            return this.start(source);
        }

        /**
         * Runs at most once until stopForSource resets it. Popup is reported as normal, and a none
         * state marks the logger started but sends nothing.
         */
        private Observable<Boolean> start(VideoSource source) {
            if (this.started) {
                return Observable.just(false);
            } else {
                this.log.info("start");
                this.started = true;
                String state = PlaybackManager.this.uiState.getValue();
                if (state.equals("popup")) {
                    state = "normal";
                }

                if (state.equals("none")) {
                    this.log.debug("Cannot start on 'NONE' state!");
                    return Observable.just(false);
                } else {
                    this.log.verbose("send: channel#" + this.video.getChannelSeq() + ", state=" + state + " count=1");
                    this.lastState = state;
                    this.lastSentTime = System.currentTimeMillis();
                    this.sendCount = 1;
                    return this.video.isLive() ? PlaybackManager.this.api().sendLiveJoin(this.video.getVideoSeq(), this.video.getChannelSeq(), state, this.sendCount) : PlaybackManager.this.api().sendVodPlayLog(this.video, source.getSourceVideoSeq(), state, this.sendCount);
                }
            }
        }

        private Observable<Boolean> startOrWaitForCast(VideoSource source) {
            // Outside casting, with casting available, the start waits up to 1500 ms for the UI to
            // reach ext_cast. On timeout it still starts, with the "TIMEOUT" marker, and the
            // caller gets true right away.
            if (!PlaybackManager.this.uiState.getValue().equals("ext_cast") && CastManager.isAvailable(PlaybackManager.this.getContext())) {
                this.log.debug("wait for cast...");
                CompositeDisposable disposables = this.disposables;
                Observable<String> uiState = PlaybackManager.this.uiState;
                // Wait until casting takes over, or give up after a timeout and start anyway
                disposables.add(uiState.filter("ext_cast"::equals).timeout(1500L, TimeUnit.MILLISECONDS, RxSchedulers.computation(), Observable.just("TIMEOUT")).take(1L).doOnNext((cast) -> {
                    this.logWaitForCast(cast);
                }).flatMap((cast) -> {
                    return this.startAfterCast(source, cast);
                }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                return Observable.just(true);
            } else {
                return this.start(source);
            }
        }

        public void stop() {
            this.stopForSource((VideoSource)null);
        }

        public Observable<Boolean> send(VideoSource source) {
            if (!this.isSameVideo(source)) {
                return Observable.just(false);
            } else {
                String state = PlaybackManager.this.uiState.getValue();
                if (!this.started) {
                    this.log.verbose("skip send(" + state + "), not started yet...");
                    return Observable.just(false);
                } else if (state.equals("none")) {
                    this.log.debug("Cannot send on 'NONE' state!");
                    return Observable.just(false);
                } else {
                    long now = System.currentTimeMillis();
                    // Repeating the last state is skipped. A switch to popup updates lastState
                    // without sending, so returning from popup to the previous state sends again.
                    if (ObjectUtils.objectsEqual(this.lastState, state)) {
                        this.log.verbose("skip send(" + state + ") duplicated!");
                        return Observable.just(false);
                    } else {
                        this.lastState = state;
                        this.lastSentTime = now;
                        if (state.equals("popup")) {
                            this.log.verbose("skip send(" + state + ")");
                            return Observable.just(false);
                        } else {
                            ++this.sendCount;
                            this.log.verbose("send: channel#" + this.video.getChannelSeq() + ", state=" + state + ", count=" + this.sendCount);
                            return this.video.isLive() ? PlaybackManager.this.api().sendLiveJoin(this.video.getVideoSeq(), this.video.getChannelSeq(), state, this.sendCount) : PlaybackManager.this.api().sendVodPlayLog(this.video, source.getSourceVideoSeq(), state, this.sendCount);
                        }
                    }
                }
            }
        }

        /**
         * Binds the logger to the video the first time. When not yet on air, a single "wait" join
         * is sent and repeat calls do nothing. When on air, counting begins.
         */
        public Observable<Boolean> prepare(VideoSource source, boolean onAir) {
            if (!this.isSameVideo(source)) {
                return Observable.just(false);
            } else if (this.started) {
                return Observable.just(false);
            } else {
                this.video = source.getVideo();
                this.log.setPrefix("LIVE #" + this.video.getVideoSeq() + " (" + StringUtils.ellipsizeWith(this.video.getTitle(), 10, "+") + ")");
                if (!onAir) {
                    if (this.waiting) {
                        return Observable.just(false);
                    } else {
                        this.waiting = true;
                        this.log.info("waiting...");
                        return PlaybackManager.this.api().sendLiveJoin(this.video.getVideoSeq(), this.video.getChannelSeq(), "wait", null);
                    }
                } else {
                    return this.startOrWaitForCast(source);
                }
            }
        }

        /**
         * A null source stops unconditionally. Stopping also removes this logger from the
         * manager's map, so the next takeLogger for that video creates a fresh one.
         */
        public void stopForSource(VideoSource source) {
            if (source == null || this.isSameVideo(source)) {
                this.disposables.clear();
                if (this.video != null) {
                    PlaybackManager.this.countLoggers.remove(this.video.getVideoSeq());
                }

                if (this.started) {
                    this.log.info("stop");
                } else {
                    this.log.debug("NOT started");
                }

                this.started = false;
                this.waiting = false;
                this.video = null;
                this.screen = null;
            }
        }
    }

    /**
     * Holds its host weakly. Events for a collected host are dropped and release does nothing, so
     * an unreleased session with a dead host stays in the manager's list.
     */
    public static class Session {
        private final PublishSubject<PlaybackManager.Event> events;
        private final int priority;
        private final WeakReference<Context> hostRef;
        private final Logger log;

        public static int getPriority(Session session) {
            return session.priority;
        }

        public static WeakReference getHostRef(Session session) {
            return session.hostRef;
        }

        private Session(int priority, Context host) {
            this.events = PublishSubject.create();
            this.priority = priority;
            this.hostRef = new WeakReference(host);
            this.log = Logger.forTag("PlaybackManager.Session").setPrefix("[" + priority + "/" + host.getClass().getSimpleName() + "] ");
            this.log.verbose("new Session");
            if (V.Config.backgroundPlaybackEnabled && host instanceof Activity) {
                this.log.debug("new Session, with PlaybackServiceManager");
            }

        }

        private PlaybackManager getManager() {
            Context context = this.hostRef.get();
            return context == null ? null : from(context);
        }

        public void dispatch(PlaybackManager.Event event) {
            Context host = this.hostRef.get();
            if (host != null) {
                this.events.onNext(event);
            }
        }

        public Observable<PlaybackManager.Event> observeEvents() {
            return this.events;
        }

        public Observable<PlaybackManager.Event> eventsOfType(int type) {
            return this.events.filter((it) -> {
                return it.type == type;
            });
        }

        /**
         * The session is removed and unbound only while the host is still reachable, because the
         * manager is looked up through the host context.
         */
        public void release() {
            this.log.verbose("release...");
            PlaybackManager manager = this.getManager();
            if (manager != null) {
                manager.releaseSession(this);
                BackgroundPlayerManager.unbind(this.hostRef.get());
                this.events.onComplete();
                this.log.verbose("release... done");
            }
        }
    }

    /**
     * Remembers only the last failed videoSeq; -1 means none. Setting a new value forgets the
     * previous one. reset does not take the lock.
     */
    public static class ErrorCache {
        private final Object lock;
        private int errorVideoSeq;

        public ErrorCache() {
            this.lock = new Object();
            this.errorVideoSeq = -1;
        }

        public static void clear(PlaybackManager.ErrorCache cache) {
            cache.reset();
        }

        private void reset() {
            this.errorVideoSeq = -1;
        }

        /**
         * A restart is refused only for the exact videoSeq that last failed.
         */
        public boolean canRestart(int videoSeq) {
            synchronized(this.lock) {
                return this.errorVideoSeq != videoSeq;
            }
        }

        public void setErrorVideoSeq(int videoSeq) {
            synchronized(this.lock) {
                this.errorVideoSeq = videoSeq;
            }
        }
    }

    public static class Event {
        public final int type;
        public final long arg1;
        public final long arg2;
        public final Object data;

        private Event(int type, long arg1, long arg2, Object data) {
            this.type = type;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.data = data;
        }

        public static PlaybackManager.Event ofType(int type) {
            return createWithData(type, (Object)null);
        }

        public static PlaybackManager.Event ofTypeAndArg1(int type, long arg1) {
            return create(type, arg1, 0L, (Object)null);
        }

        public static PlaybackManager.Event createWithData(int type, Object data) {
            return create(type, 0L, 0L, data);
        }

        public static PlaybackManager.Event create(int type, long arg1, long arg2, Object data) {
            return new PlaybackManager.Event(type, arg1, arg2, data);
        }

        public static String typeName(int type) {
            switch(type) {
                case 0:
                    return "START_PLAYBACK";
                case 1:
                    return "RESTORE_PLAYBACK";
                case 2:
                    return "STOP_PLAYBACK";
                case 3:
                    return "FOCUS_CHANGED";
                case 4:
                    return "BACKGROUND_PLAYBACK";
                default:
                    return "Unknown: " + type;
            }
        }

        @Override
        public String toString() {
            return "Event: '" + typeName(this.type) + "' (" + this.arg1 + ", " + this.arg2 + ") " + this.data;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    /**
     * Annotates priorities in the range 0 to 10. A lower value is placed nearer the head of the
     * session list and gets focus first.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntRange(
        from = 0L,
        to = 10L
    )
    public @interface Priority {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UiState {
    }
}
