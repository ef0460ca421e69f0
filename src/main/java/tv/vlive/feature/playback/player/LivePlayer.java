package tv.vlive.feature.playback.player;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.PlaybackManager;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.LiveSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.VideoInfoManager;
import tv.vlive.util.RxUtil;

/**
 * Player for live videos: polls the live status until the broadcast is on air, then builds the ad
 * and live playlist, and keeps watching for the end of the broadcast while playing.
 */
class LivePlayer extends BasePlayer {

    private static final long CHECK_MARGIN_MS = 200;
    /**
     * Source errors that keep coming within this window of the first one are retried on the same
     * source, and a later error falls through to the base handling.
     */
    private static final long RETRY_WINDOW_MS = TimeUnit.SECONDS.toMillis(10);

    private VideoSource videoSource;
    private LiveSource liveSource;
    private PlaybackSource playbackSource;
    private VideoModel video;
    private EndLiveStatusModel liveStatus;
    private EndLivePlayInfoModel playInfo;
    private long pollIntervalMs;
    private long paidPollStartMs;

    /**
     * Starts as true, so a resume before any load takes the resume path. It turns false only when
     * loading the video source fails, and then the next resume reloads it.
     */
    private Boolean sourceLoaded = true;
    private int retryCount;
    private long firstRetryTimeMs;
    private String pendingTrackOne;
    private String pendingTrackTwo;

    private PlaybackManager.PlayCountLogger playCountLogger;
    private boolean liveViewLogged;

    private Disposable loadDisposable;
    private Disposable endDisposable;
    private Disposable statusDisposable;
    private Disposable comingSoonDisposable;

    /**
     * Every status change in this player goes through this subject. The polling and play-count
     * chains filter it by event type.
     */
    private PublishSubject<Event> eventSubject = PublishSubject.create();

    private final List<TrackInfo> trackInfoList = new ArrayList<>();
    private final List<TrackInfo> trackInfoCache = new ArrayList<>();

    private enum Event {
        CHECK_STATUS,
        COMING_SOON,
        ON_AIR,
        RESET,
        ENDED,
    }

    LivePlayer(@NonNull PlaybackApi api) {
        super(api);
    }

    @SuppressLint("CheckResult")
    private void loadVideo2(VideoSource videoSource) {
        this.videoSource = videoSource;
        this.video = videoSource.getVideo();
        addDisposables(loadDisposable = subscribeVideoSource(videoSource));

        // Any polling left over from an earlier load is disposed before new subscriptions are
        // made, so two poll loops never run for the same player.
        disposeSubscriptions();
        addDisposables(statusDisposable = startStatusPolling());
        addDisposables(comingSoonDisposable = watchComingSoon());

        // Once on air, the play info comes from the queue when autoplaying a queued video, otherwise from the api
        addDisposables(eventsOf(Event.ON_AIR)
                .take(1)
                .flatMap(event -> logPlayCount(video, false))
                .flatMap(aBoolean -> {
                    if (VideoInfoManager.from(getContext()).isExistInQueue(video) && videoSource.getBooleanExtra("autoPlay")){
                        if (VideoInfoManager.from(getContext()).getLoadedState(video) == 1){
                            return Observable.just((EndLivePlayInfoModel) VideoInfoManager.from(getContext())
                                    .videoInfo(video)
                                    .getResponse());
                        }else{
                            return Observable.create(emitter -> {
                                // The loaded state is checked again inside create, because the
                                // info may have arrived between the first check and the
                                // subscription.
                                if (VideoInfoManager.from(getContext()).getLoadedState(video) == 1){
                                    RxUtil.emitNextAndComplete(emitter, (EndLivePlayInfoModel) VideoInfoManager.from(getContext())
                                            .videoInfo(video)
                                            .getResponse());
                                }else{
                                    addDisposables(RxBus.observe(V.getApplication())
                                    .filter(o -> {
                                        if (o instanceof VideoInfoManager.VideoInfo) {
                                            return video != null && video.getVideoSeq() == ((VideoInfoManager.VideoInfo)o).getVideoSeq();
                                        }

                                        return false;
                                    }).cast(VideoInfoManager.VideoInfo.class)
                                    .subscribe(videoInfo -> {
                                        if (emitter.isDisposed()){
                                            return;
                                        }

                                        if ( videoInfo.getResponse() != null ) {
                                            RxUtil.emitNextAndComplete(emitter, (EndLivePlayInfoModel) videoInfo.getResponse());
                                        } else if (videoInfo.getExtra() instanceof Throwable && videoInfo.getExtra() != null){
                                            emitter.onError((Throwable) videoInfo.getExtra());
                                        } else {
                                            emitter.onComplete();
                                        }
                                    }, error -> {
                                        LogManager.error("LivePlayer", "error Waiting VideoInfo");
                                        emitter.onError(error);
                                    }));
                                }
                            });
                        }
                    }else{
                        return api.requestLivePlayInfo(video.getVideoSeq());
                    }
                })
                .doOnNext(this::setPlayInfo)
                .map(videoModel -> buildSource())
                .subscribe(this::loadSource, this::handleError));
    }

    private void logEvent(Event event) throws Exception {
        Debug.verbose(tag, "event: " + event);
    }

    /**
     * When the status names an ad item, the status is passed on only after that item has been
     * checked. Otherwise it is passed on at once.
     */
    private Observable<EndLiveStatusModel> attachAdvertise(EndLiveStatusModel liveStatus) {
        if (!TextUtils.isEmpty(liveStatus.advertiseItemId) && video != null) {
            return api.checkAdvertiseItem(liveStatus.advertiseItemId, video.getVideoSeq())
                    .map(checked -> liveStatus);
        }
        return Observable.just(liveStatus);
    }

    private void updateMetadata(EndLiveStatusModel model) {
        this.liveStatus = model;
        VLivePlayer.Metadata metadata = new VLivePlayer.Metadata();
        metadata.playCount = model.watchedCount;
        metadata.likeCount = model.likeCount;
        metadata.commentCount = model.commentCount;
        metadata.sticks = model.lightSticks;
        // A missing notice is replaced with a placeholder, so the metadata notice is never null.
        metadata.notice = model.notice != null ? model.notice : Null.NOTICE;
        metadata.lightStickStatus = model.realLightStickOfStatus;
        sendMetadata(metadata);
    }

    private void disposeSubscriptions() {
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
        if (comingSoonDisposable != null && !comingSoonDisposable.isDisposed()) {
            comingSoonDisposable.dispose();
        }
        if (endDisposable != null && !endDisposable.isDisposed()) {
            endDisposable.dispose();
        }
    }

    private Disposable watchComingSoon() {
        return eventsOf(Event.COMING_SOON)
                .take(1)
                .flatMap(event -> logPlayCount(video, true))
                .subscribe(Functions.emptyConsumer(), this::handleError);
    }

    /**
     * Builds the playlist in the order pre-ad, live, post-ad and leaves out each skipped ad. With
     * no ads, it returns the live source on its own and not a list.
     */
    private Source buildSource() {
        Debug.traceCaller(tag);

        // Ad positions are given as 0 for the pre-roll and Long.MAX_VALUE for the post-roll.
        AdSource preAdSource = videoSource.skipPreAd() ? null :
                AdSource.from(getContext(), playInfo, video.getVideoSeq(), video.getTitle(),
                        video.getChannelName(), 0, videoSource.isReplay());

        AdSource postAdSource = videoSource.skipPostAd() ? null :
                AdSource.from(getContext(), playInfo, video.getVideoSeq(), video.getTitle(),
                        video.getChannelName(), Long.MAX_VALUE, videoSource.isReplay());

        LiveSource liveSource = LiveSource.from(video, playInfo);
        liveSource.setPreferredBitrate(videoSource.getPreferredBitrate());
        liveSource.setPreferredVideoHeight(videoSource.getPreferredVideoHeight());
        liveSource.setLoggable(videoSource.isLoggable());
        liveSource.setCastable(videoSource.isCastable());
        if (videoSource.hasFlags(8)) {
            liveSource.addFlags(8);
        }

        if (preAdSource != null || postAdSource != null) {
            SourceList playlist = preAdSource != null
                    ? new SourceList(preAdSource)
                    : new SourceList(liveSource);
            if (preAdSource != null) {
                playlist.addSource(liveSource);
            }
            if (postAdSource != null) {
                playlist.addSource(postAdSource);
            }
            return playlist;
        } else {
            return liveSource;
        }
    }

    // Starts at the configured interval and grows by the configured factor on every later call
    private long getPollInterval() {
        // Zero means no interval has been set since the last reset. For example, with 5000 ms and
        // a factor of 2, the calls return 5000, 10000 and then 20000.
        if (pollIntervalMs == 0) {
            pollIntervalMs = CaptionTextFormatter.getStatusPollInterval(getContext());
        } else {
            pollIntervalMs *= CaptionTextFormatter.getStatusPollBackoff(getContext());
        }
        return pollIntervalMs;
    }

    private boolean hasLiveSource() {
        return liveSource != null;
    }

    /**
     * Each CHECK_STATUS event starts one status request plus periodic polls. These stop when
     * ON_AIR, RESET or ENDED is emitted, and each verified status turns into ENDED, COMING_SOON or
     * ON_AIR.
     */
    private Disposable startStatusPolling() {
        Observable<Event> tick = eventsOf(Event.CHECK_STATUS);
        return tick
                .flatMap(event -> pollStatus()
                        .onErrorResumeNext(e -> {
                            if (liveStatus != null) {
                                // Once a status is known, a failed poll reuses the last status so
                                // that polling continues. The exception is API code 9121, which is
                                // passed on as an error, as is any failure before a first status
                                // exists.
                                if (e.getCause() instanceof VApiException && ((VApiException) e.getCause()).getCode() == 9121) {
                                    return Observable.error(e);
                                }
                                return Observable.just(liveStatus);
                            } else {
                                return Observable.error(e);
                            }
                        }).takeUntil(eventsOf(Event.ON_AIR, Event.RESET, Event.ENDED))
                ).doOnNext(s -> Debug.verbose(tag, "poll live status until on-air"))
                .doOnNext(this::updateMetadata)
                .flatMap(api::checkLiveNotCanceled)
                .subscribe(status -> {
                    if (status.status.isEnded()) {
                        getEventDispatcher().dispatchEventId(103);
                        setState(NPlayer.State.ENDED);
                        eventSubject.onNext(Event.ENDED);
                    } else if (status.status.isWaiting()) {
                        getEventDispatcher().dispatchEventId(102);
                        eventSubject.onNext(Event.COMING_SOON);
                    } else {
                        eventSubject.onNext(Event.ON_AIR);
                    }
                }, this::handleError);
    }

    /**
     * Same chain as startStatusPolling, but it polls right away instead of waiting for a
     * CHECK_STATUS event. It is used when resuming.
     */
    private Disposable restartStatusPolling() {
        return pollStatus()
                .onErrorResumeNext(e -> {
                    if (liveStatus != null) {
                        if (e.getCause() instanceof VApiException && ((VApiException) e.getCause()).getCode() == 9121) {
                            return Observable.error(e);
                        }
                        return Observable.just(liveStatus);
                    } else {
                        return Observable.error(e);
                    }
                }).takeUntil(eventsOf(Event.ON_AIR, Event.RESET, Event.ENDED))
                .doOnNext(s -> Debug.verbose(tag, "poll live status until on-air"))
                .doOnNext(this::updateMetadata)
                .flatMap(api::checkLiveNotCanceled)
                .subscribe(status -> {
                    if (status.status.isEnded()) {
                        getEventDispatcher().dispatchEventId(103);
                        setState(NPlayer.State.ENDED);
                        eventSubject.onNext(Event.ENDED);
                    } else if (status.status.isWaiting()) {
                        getEventDispatcher().dispatchEventId(102);
                        eventSubject.onNext(Event.COMING_SOON);
                    } else {
                        eventSubject.onNext(Event.ON_AIR);
                    }
                }, this::handleError);
    }

    /**
     * Polls for the whole playback with no takeUntil. When the verified status says the broadcast
     * has ended, it sets the ENDED state and pauses playback.
     */
    private Disposable watchEnd() {
        return pollStatus()
                .onErrorResumeNext(e -> {
                    if (liveStatus != null) {
                        if (e.getCause() instanceof VApiException && ((VApiException) e.getCause()).getCode() == 9121) {
                            return Observable.error(e);
                        }
                        return Observable.just(liveStatus);
                    } else {
                        return Observable.error(e);
                    }
                }).doOnNext(this::updateMetadata)
                .flatMap(api::checkLiveNotCanceled)
                .flatMap(this::attachAdvertise)
                .filter(status -> status.status.isEnded())
                .subscribe(status -> {
                    getEventDispatcher().dispatchEventId(103);
                    setState(NPlayer.State.ENDED);
                    setPlayWhenReady(false);
                }, this::handleError);
    }

    private Observable<EndLiveStatusModel> pollStatus() {
        // Sends one request right away, then one per interval. The interval is read once for each
        // call, so every new poll chain moves the backoff forward one step.
        return Observable.merge(api.requestLiveStatus(video.getVideoSeq()), Observable.interval(getPollInterval(), TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(time -> fetchLiveStatus(video)));
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof VideoSource) {
            loadVideo2((VideoSource) source);
        } else if (source instanceof LiveSource) {
            playLiveSource((LiveSource) source);
        } else {
            super.loadSource(source);
        }
    }

    @Override
    public void onEnterReady() {
        // After a successful retry, the retry window is cleared and the track choices that were
        // pending are applied again to the new source.
        if (retryCount > 0) {
            retryCount = 0;
            firstRetryTimeMs = 0L;

            if (pendingTrackOne != null) {
                setOption(1, pendingTrackOne);
            }
            if (pendingTrackTwo != null) {
                setOption(2, pendingTrackTwo);
            }
        }

        // Only one view-log request is sent for each reset. It goes out after 60 seconds of ready
        // playback, and only if the source is loggable.
        if (hasLiveSource() && !liveViewLogged && video != null && playbackSource.isLoggable()) {
            addDisposables(Observable.timer(60000L, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                    .flatMap(l -> api.sendLiveJoin(video.getVideoSeq(), video.getChannelSeq(), null, null))
                    .subscribe(o -> liveViewLogged = true, Functions.emptyConsumer()));
        }
    }

    @Override
    public void onReset() {
        // RESET is emitted first, so that the status poll chains stop before the fields they read
        // are cleared.
        eventSubject.onNext(Event.RESET);
        if (playCountLogger != null) {
            playCountLogger.release();
            playCountLogger = null;
        }
        trackInfoList.clear();
        trackInfoCache.clear();
        videoSource = null;
        liveSource = null;
        playbackSource = null;
        video = null;
        liveStatus = null;
        playInfo = null;
        // Zero makes the next poll interval start again from the configured base, and makes paid
        // polling start a new period.
        pollIntervalMs = 0;
        paidPollStartMs = 0;
        liveViewLogged = false;
        super.onReset();
    }

    private void setPlayInfo(EndLivePlayInfoModel model){
        playInfo = model;
        VideoInfoManager.from(getContext()).updateQueueInfo(video, model);
    }

    private Disposable subscribeVideoSource(VideoSource source) {
        return Observable.just(video)
                .flatMap(v -> api.requestLiveStatus(v.getVideoSeq()))
                .flatMap(api::checkLiveNotCanceled)
                .flatMap(videoModel -> loadVideo(source))
                .subscribeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(videoModel -> {
                    sourceLoaded = true;
                    eventSubject.onNext(Event.CHECK_STATUS);
                }, e -> {
                    sourceLoaded = false;
                    handleError(e);
                    if (statusDisposable != null && !statusDisposable.isDisposed()) {
                        statusDisposable.dispose();
                    }
                });
    }

    /**
     * Returns true only when status polling was restarted, and then the lifecycle action stops
     * there. Otherwise, if the end watcher is not running, it reloads the live source, or reloads
     * the video with its pre-roll skipped unless the timeline is an ad.
     */
    private boolean resumePlayback(Object... b) {
        if (statusDisposable != null && statusDisposable.isDisposed()) {
            if (getPlaybackState().isReady() && !getPlayWhenReady()) {
                setPlayWhenReady(true);
            }
            if (liveStatus == null || liveStatus.status == null ||
                    !(liveStatus.status.isOnAir() || videoSource == null)) {
                statusDisposable = restartStatusPolling();
                comingSoonDisposable = watchComingSoon();
                addDisposables(statusDisposable);
                addDisposables(comingSoonDisposable);
                return true;
            }
        }

        if (endDisposable == null || endDisposable.isDisposed()) {
            disposeSubscriptions();
            if (getPlayer() == null) {
                return false;
            }

            if (liveSource != null) {
                playLiveSource(liveSource);
            } else {
                if (!isAdTimeline(b)) {
                    videoSource.setSkipPreAd(true);
                    loadVideo2(videoSource);
                }
            }

            getPlayer().setPlayWhenReady(true);
        }
        return false;
    }

    private Observable<Boolean> logPlayCount(VideoModel videoModel, boolean replay) {
        if (videoSource == null || !videoSource.isLoggable()) {
            return Observable.just(false);
        }
        if (playCountLogger == null) {
            playCountLogger = PlaybackManager.takeLogger(getContext(), videoModel.getVideoSeq());
        }
        return playCountLogger.startLive(videoSource, !replay);
    }

    // Paid and channel-plus videos periodically use the paid status request instead of the plain one
    private Observable<EndLiveStatusModel> fetchLiveStatus(VideoModel videoModel) {
        if (VideoModelKt.isPaidVideo(videoModel) || videoModel.getChannelPlusPublicYn()) {
            if (paidPollStartMs == 0) {
                paidPollStartMs = System.currentTimeMillis();
            }
            // Paid status is asked for about once per configured paid interval, started a little
            // early by the margin. For example, with a 60000 ms interval the paid call goes out
            // once more than 59800 ms have passed.
            if (System.currentTimeMillis() - paidPollStartMs > CaptionTextFormatter.getPaidStatusInterval(getContext()) - CHECK_MARGIN_MS) {
                paidPollStartMs = 0;
                return api.requestPremiumLiveStatus(videoModel.getVideoSeq());
            }
        }
        return api.requestLiveStatus(videoModel.getVideoSeq());
    }

    @Override
    public Object invoke(String action, Object... args) {
        // On resume, a video whose source failed to load is loaded again. Otherwise playback or
        // polling is resumed.
        if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME".equals(action)) {
            if (video != null) {
                if (sourceLoaded) {
                    if (resumePlayback(args)) {
                        return null;
                    }
                } else {
                    if (videoSource != null) {
                        if (loadDisposable != null && !loadDisposable.isDisposed()) {
                            loadDisposable.dispose();
                        }
                        if (statusDisposable == null || statusDisposable.isDisposed()) {
                            addDisposables(statusDisposable = startStatusPolling());
                        }
                        if (comingSoonDisposable == null || comingSoonDisposable.isDisposed()) {
                            addDisposables(comingSoonDisposable = watchComingSoon());
                        }
                        addDisposables(loadDisposable = subscribeVideoSource(videoSource));
                    }
                }
            }
        }

        // On stop, outside an ad, polling is disposed and the player is reset. The last status is
        // kept so that resume can decide whether to poll again.
        if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP".equals(action)) {
            if (isAdTimeline(args)) {
                return super.invoke(action, args);
            } else {
                disposeSubscriptions();
                // the last known status survives the player reset
                EndLiveStatusModel temp = liveStatus;
                if (getPlayer() != null) {
                    getPlayer().reset();
                }
                liveStatus = temp;
            }
        }

        return super.invoke(action, args);
    }

    private boolean isAdTimeline(Object... b) {
        return b != null && b.length > 0 && b[0] instanceof VLivePlayer.Timeline && (VLivePlayer.Timeline) b[0] == VLivePlayer.Timeline.AD;
    }

    private void playLiveSource(LiveSource how) {
        Debug.traceCaller(tag);

        liveSource = how;
        video = how.getVideo();
        playInfo = how.getPlayInfo();

        addDisposables(endDisposable = watchEnd());

        playbackSource = PlaybackSource.from(
                getContext(), how.getVideo(), how.getPlayInfo(),
                how.getPreferredVideoHeight(), how.getPreferredBitrate(),
                how.isLoggable(), how.isCastable(),
                how.isLoggable() && how.hasFlags(8));

        loadSource(playbackSource);
    }

    private Observable<Event> eventsOf(Event... events) {
        if (events.length == 0) {
            return eventSubject;
        } else {
            return eventSubject.filter(it -> {
                for (Event e : events) {
                    if (e == it) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    @Override
    public boolean onError2(NPlayerException error) {
        boolean isSourceException = playbackSource != null && error.getCause() instanceof ExoPlaybackException;
        if (isSourceException) {
            // Once the status says ended, source errors are swallowed and nothing is retried.
            EndLiveStatusModel temp = liveStatus;
            if (temp != null && temp.status.isEnded()) {
                return true;
            }
            ExoPlaybackException epe = (ExoPlaybackException) error.getCause();
            long currentTime = System.currentTimeMillis();
            // source errors are retried on the same source as long as they keep coming within the retry window
            if (epe.type == ExoPlaybackException.TYPE_SOURCE &&
                    (retryCount == 0 || (currentTime - firstRetryTimeMs) < RETRY_WINDOW_MS)) {
                if (retryCount == 0) {
                    firstRetryTimeMs = currentTime;
                }

                ++retryCount;
                sendText(epe.getMessage());
                // The same playback source is applied again, carrying the error message as the
                // failover reason.
                playbackSource.extra(VLivePlayer.EXTRAS_FAILOVER_REASON, epe.getMessage());
                Debug.warn(tag, "Source exception occur!, But keep playing... #retry=" + retryCount);
                loadSource(playbackSource);
                return true;
            } else {
                epe.printStackTrace();
                Debug.debug(tag, "Exception occur!: " + epe);
            }
        }
        return super.onError2(error);
    }
}
