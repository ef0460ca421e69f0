package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoAdBreakProcessor {
    private static final String LOG_TAG = VideoAdBreakProcessor.class.getSimpleName();
    private static final long UPDATE_TIME_INTERVAL = 250L;
    @VisibleForTesting
    public static final long MID_ROLL_PLAY_BUFFER_TIME_MILLIS = 10000L;
    public static final long NONLINEAR_DISPLAY_BUFFER_TIME_MILLIS = 5000L;

    public static final int AD_BREAK_IDLE = 0;
    public static final int AD_BREAK_FETCHING = 1;
    public static final int AD_BREAK_STARTABLE = 2;
    public static final int AD_BREAK_ALL_ADS_COMPLETED = 3;

    public static final int AD_SOURCE_IDLE = 1;
    public static final int AD_SOURCE_FETCHING = 1 << 1;
    public static final int AD_SOURCE_LOADED = 1 << 2;
    public static final int AD_SOURCE_READIED_TO_START = 1 << 3;
    public static final int AD_SOURCE_REQUESTED_TO_START = 1 << 4;
    public static final int AD_SOURCE_STARTED = 1 << 5;
    public static final int AD_SOURCE_OCCURRED_LOAD_ERROR = 1 << 6;
    public static final int AD_SOURCE_OCCURRED_START_ERROR = 1 << 7;
    public static final int AD_SOURCE_COMPLETED = 1 << 8;


    @VisibleForTesting
    public GfpVideoAdManager currentVideoAdManager;
    @VisibleForTesting
    public boolean isSchedulePaused;
    @VisibleForTesting
    public boolean isAdCanBeDisplayed;
    @VisibleForTesting
    public boolean isContentCompleted;
    @VisibleForTesting
    public boolean hideNonLinearContainer;
    @VisibleForTesting
    public boolean hideLinearOverlayUi;
    @VisibleForTesting
    public GfpVideoAdQoeListener qoeListener;
    @VisibleForTesting
    public GfpVideoAdOptions videoAdOptions;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public FrameLayout adContainer;
    @VisibleForTesting
    public final FrameLayout nonLinearContainer;
    @VisibleForTesting
    public FrameLayout outerRemindTextAdViewContainer;
    @VisibleForTesting
    public RemindTextAdViewAttributes outerRemindTextAdViewAttributes;
    @VisibleForTesting
    public Disposable intervalScheduleSubscription;
    @VisibleForTesting
    public final InnerAdVideoPlayerCallback innerAdVideoPlayerCallback;
    @VisibleForTesting
    public final List<AdBreakContainer> preRollList;
    @VisibleForTesting
    public final List<AdBreakContainer> midRollList;
    @VisibleForTesting
    public final List<AdBreakContainer> postRollList;

    private final Context context;
    private final AdParam adParam;
    private final VideoAdScheduleParam videoAdScheduleParam;
    private final VideoAdSchedule videoAdSchedule;
    private final AdVideoPlayer adVideoPlayer;
    private final GfpVideoAdScheduleManager adScheduleManager;

    public VideoAdBreakProcessor(@NonNull Context context,
                          @NonNull AdParam adParam,
                          @NonNull VideoAdScheduleParam videoAdScheduleParam,
                          @NonNull VideoAdSchedule videoAdSchedule,
                          @NonNull AdVideoPlayer adVideoPlayer,
                          @NonNull FrameLayout adContainer,
                          @NonNull GfpVideoAdOptions videoAdOptions,
                          @NonNull GfpVideoAdScheduleManager adScheduleManager) {
        this.context = context;
        this.adParam = adParam;
        this.videoAdScheduleParam = videoAdScheduleParam;
        this.videoAdSchedule = videoAdSchedule;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.videoAdOptions = videoAdOptions;
        this.adScheduleManager = adScheduleManager;

        nonLinearContainer = new FrameLayout(context);
        this.adContainer.addView(nonLinearContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        innerAdVideoPlayerCallback = new InnerAdVideoPlayerCallback();
        adVideoPlayer.addPlayerCallback(innerAdVideoPlayerCallback);

        preRollList = new ArrayList<>();
        midRollList = new ArrayList<>();
        postRollList = new ArrayList<>();

        createAndSetAdBreaks();

        isSchedulePaused = false;
        isAdCanBeDisplayed = false;
        isContentCompleted = false;
        hideNonLinearContainer = false;
        hideLinearOverlayUi = false;

        currentVideoAdManager = null;
    }

    @VisibleForTesting
    public void createAndSetAdBreaks() {
        preRollList.clear();
        midRollList.clear();
        postRollList.clear();
        // Breaks without sources are skipped. Each source gets its own manager and an ad param
        // carrying the break's unit id and schedule values, and breaks are then split by linear
        // type; other types are dropped.
        Observable.fromIterable(videoAdSchedule.getAdBreaks())
                .filter(adBreak -> !CollectionUtils.isEmpty(adBreak.getAdSources()))
                .map(adBreak -> new AdBreakContainer(adBreak.getId(),
                        adBreak.getAdUnitId(),
                        Observable.fromIterable(adBreak.getAdSources())
                                .map(adSource -> {
                                    AdParam newAdParam = adParam.buildUpon()
                                            .setAdUnitId(adBreak.getAdUnitId())
                                            .setVsi(videoAdSchedule.getVideoAdScheduleId())
                                            .setVri(videoAdSchedule.getRequestId())
                                            .setVcl(videoAdScheduleParam.getDuration())
                                            .setVsd(adBreak.getStartDelay())
                                            .setVrr(adSource.getWithRemindAd())
                                            .build();
                                    GfpVideoAdManager videoAdManager = new GfpVideoAdManager(context,
                                            newAdParam, adVideoPlayer, adContainer,
                                            adBreak.getLinearAdType(), adBreak.getTimeOffsetMillis(videoAdScheduleParam.getDuration()));
                                    videoAdManager.setVideoAdOptions(videoAdOptions);
                                    // Only a listener set before this call is applied here;
                                    // setEventUrlLogListener does not pass it to managers already
                                    // built.
                                    if (eventUrlLogListener != null) {
                                        videoAdManager.setEventUrlLogListener(eventUrlLogListener);
                                    }
                                    return new AdSourceContainer(adSource.getId(), videoAdManager);
                                }).toList().blockingGet(),
                        adBreak.getLinearAdType(),
                        adBreak.getTimeOffsetMillis(videoAdScheduleParam.getDuration()),
                        adBreak.getPreFetchMillis())
                )
                .blockingForEach(adBreakContainer -> {
                    switch (adBreakContainer.linearAdType) {
                        case PRE_ROLL: {
                            preRollList.add(adBreakContainer);
                            break;
                        }
                        case MID_ROLL: {
                            midRollList.add(adBreakContainer);
                            break;
                        }
                        case POST_ROLL: {
                            postRollList.add(adBreakContainer);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                });

    }

    public void start() {
        // A second call does nothing while the tick subscription exists, which keeps one schedule
        // loop per processor.
        if (intervalScheduleSubscription == null) {
            // With no pre-roll, content is asked to resume at once because no break would do so.
            if (CollectionUtils.isEmpty(preRollList)) {
                adScheduleManager.contentResumeRequest();
            }
            // Order matters: pre-rolls, then mid-rolls, then post-rolls are checked each tick, so
            // earlier kinds are fetched and started first.
            List<AdBreakContainer> adBreakContainerList = Observable.just(preRollList, midRollList, postRollList)
                    .concatMapIterable(list -> list).toList().blockingGet();
            // Ticks every 250 ms on the Android main thread and is skipped while an ad is
            // displayed or the schedule is paused, so state is only touched from that thread.
            intervalScheduleSubscription = Observable.interval(0, UPDATE_TIME_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(aLong -> !isAdCanBeDisplayed && !isSchedulePaused)
                    .subscribe(aLong -> {
                        for (Iterator<AdBreakContainer> iterator = adBreakContainerList.iterator();
                             iterator.hasNext(); ) {
                            // Taken before the break is inspected so the whole check for this
                            // break sees one value.
                            boolean hasMidRollEverBeenStarted = hasMidRollEverBeenStarted();

                            AdBreakContainer adBreakContainer = iterator.next();
                            // Once content completes, only post-rolls can still run; all other
                            // breaks are dropped.
                            if (isContentCompleted && adBreakContainer.linearAdType != LinearAdType.POST_ROLL) {
                                iterator.remove();
                                continue;
                            }

                            if (adBreakContainer.isFetchable(getContentPosition())) {
                                adBreakContainer.fetch();
                            }

                            // Checked again because a fetch above can complete synchronously and
                            // ready an ad within this tick.
                            if (!isAdCanBeDisplayed && !isSchedulePaused) {
                                if (adBreakContainer.isStartable(getContentPosition())) {
                                    adBreakContainer.getReadyToStart();
                                } else if (adBreakContainer.hasStartableNonLinearAd() && !hasMidRollEverBeenStarted) {
                                    adBreakContainer.getReadyToDisplayNonLinearAd(getContentPosition());
                                }
                            }

                            // A completed break stays in the list while one of its non-linear ads
                            // is still showable, so it can still be displayed, unless a mid-roll
                            // has started.
                            if (adBreakContainer.getStatus() == AD_BREAK_ALL_ADS_COMPLETED
                                    && (hasMidRollEverBeenStarted || !adBreakContainer.hasShowableNonLinearAd())) {
                                iterator.remove();
                            }
                        }
                        // When every break is gone, the loop stops and the schedule is reported
                        // complete exactly once, since the subscription is disposed here.
                        if (CollectionUtils.isEmpty(adBreakContainerList)) {
                            intervalScheduleSubscription.dispose();
                            adScheduleManager.adScheduleCompleted();
                        }
                    });
        }
    }

    @VisibleForTesting
    public long getContentPosition() {
        if (isContentCompleted) {
            // After content completion the position is pinned to the end, in milliseconds, so
            // post-rolls and range checks see the full duration.
            return videoAdScheduleParam.getDuration() * 1000;
        } else {
            return adVideoPlayer.getCurrentPosition();
        }
    }

    @VisibleForTesting
    public boolean hasMidRollEverBeenStarted() {
        for (AdBreakContainer adBreakContainer : midRollList) {
            if (adBreakContainer.countOfAdSourceHasStatus(AD_SOURCE_STARTED) > 0) {
                return true;
            }
        }
        return false;
    }

    public void hideNonLinearAds() {
        hideNonLinearContainer = true;
        if (nonLinearContainer != null) {
            nonLinearContainer.setVisibility(View.GONE);
        }
    }

    public void showNonLinearAds() {
        hideNonLinearContainer = false;
        if (nonLinearContainer != null) {
            nonLinearContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoAdOptions(@NonNull GfpVideoAdOptions videoAdOptions) {
        this.videoAdOptions = videoAdOptions;
        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(list -> list)
                .blockingForEach(adBreakContainer ->
                        Observable.fromIterable(adBreakContainer.adSources)
                                .filter(adSourceContainer -> adSourceContainer.videoAdManager != null && !adSourceContainer.hasStatus(AD_SOURCE_FETCHING))
                                .blockingForEach(adSourceContainer -> adSourceContainer.videoAdManager.setVideoAdOptions(videoAdOptions)));
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setAdContainer(FrameLayout adContainer) {
        // Reattaching the same container is skipped so the non-linear container is not added
        // twice.
        if (this.adContainer == adContainer) {
            return;
        }
        if (this.adContainer != null) {
            this.adContainer.removeView(nonLinearContainer);
        }
        this.adContainer = adContainer;
        if (adContainer != null) {
            adContainer.addView(nonLinearContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
            Observable.just(preRollList, midRollList, postRollList)
                    .concatMapIterable(list -> list)
                    .blockingForEach(adBreakContainer ->
                            Observable.fromIterable(adBreakContainer.adSources)
                                    .filter(adSourceContainer -> adSourceContainer.videoAdManager != null)
                                    .blockingForEach(adSourceContainer -> adSourceContainer.videoAdManager.setAdContainer(adContainer)));
        }

    }

    public void setOuterRemindTextAdViewAttributes(@NonNull RemindTextAdViewAttributes outerRemindTextAdViewAttributes) {
        this.outerRemindTextAdViewAttributes = outerRemindTextAdViewAttributes;
        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(list -> list)
                .blockingForEach(adBreakContainer ->
                        Observable.fromIterable(adBreakContainer.adSources)
                                .filter(adSourceContainer ->
                                        adSourceContainer.nonLinearAdInfo != null
                                                && adSourceContainer.nonLinearAdInfo.getView() != null
                                                && adSourceContainer.nonLinearAdInfo.getView() instanceof BaseRemindTextAdView)
                                .map(adSourceContainer -> (BaseRemindTextAdView) adSourceContainer.nonLinearAdInfo.getView())
                                .blockingForEach(
                                        nonLinearAdView -> nonLinearAdView.setRemindTextAdViewAttributes(outerRemindTextAdViewAttributes)));
    }

    public void setOuterRemindTextAdViewContainer(@NonNull FrameLayout outerRemindTextAdViewContainer) {
        this.outerRemindTextAdViewContainer = outerRemindTextAdViewContainer;
        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(list -> list)
                .blockingForEach(adBreakContainer ->
                        Observable.fromIterable(adBreakContainer.adSources)
                                .filter(adSourceContainer ->
                                        adSourceContainer.nonLinearAdInfo != null
                                                && adSourceContainer.nonLinearAdInfo.getView() != null
                                                && adSourceContainer.nonLinearAdInfo.getView() instanceof BaseRemindTextAdView)
                                .map(adSourceContainer -> (BaseRemindTextAdView) adSourceContainer.nonLinearAdInfo.getView())
                                .blockingForEach(
                                        nonLinearAdView -> nonLinearAdView.setOuterRemindTextAdViewContainer(outerRemindTextAdViewContainer)));
    }

    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    public void showLinearAdOverlayUi() {
        hideLinearOverlayUi = false;
        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(list -> list)
                .blockingForEach(adBreakContainer ->
                        Observable.fromIterable(adBreakContainer.adSources)
                                .filter(adSourceContainer -> adSourceContainer.videoAdManager != null)
                                .blockingForEach(adSourceContainer -> adSourceContainer.videoAdManager.showOverlayUi())
                );
    }

    public void hideLinearAdOverlayUi() {
        hideLinearOverlayUi = true;
        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(list -> list)
                .blockingForEach(adBreakContainer ->
                        Observable.fromIterable(adBreakContainer.adSources)
                                .filter(adSourceContainer -> adSourceContainer.videoAdManager != null)
                                .blockingForEach(adSourceContainer -> adSourceContainer.videoAdManager.hideOverlayUi())
                );
    }

    public void pause() {
        GfpLogger.v(LOG_TAG, "pause");
        isSchedulePaused = true;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.pause();
        } else {
            GfpLogger.v(LOG_TAG, "pause - currentVideoAdManager is null");
        }
    }

    public void resume() {
        GfpLogger.v(LOG_TAG, "resume");
        isSchedulePaused = false;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.resume();
        }
    }

    public void destroy() {
        GfpLogger.v(LOG_TAG, "destroy");
        isAdCanBeDisplayed = false;
        isContentCompleted = false;
        hideNonLinearContainer = false;
        hideLinearOverlayUi = false;
        adVideoPlayer.removePlayerCallback(innerAdVideoPlayerCallback);
        if (intervalScheduleSubscription != null) {
            intervalScheduleSubscription.dispose();
        }

        Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(adBreakContainerList -> adBreakContainerList)
                .blockingForEach(AdBreakContainer::destroy);

        preRollList.clear();
        midRollList.clear();
        postRollList.clear();
        nonLinearContainer.removeAllViews();
        if (adContainer != null) {
            adContainer.removeView(nonLinearContainer);
        }
        currentVideoAdManager = null;
    }

    @VisibleForTesting
    public class AdSourceContainer {
        public final String adSourceId;
        public final GfpVideoAdManager videoAdManager;
        public final BehaviorSubject<Integer> statusSubject;
        public NonLinearAdInfo nonLinearAdInfo;
        public int lastStatus = AD_SOURCE_IDLE;
        public int cumulativeStatus = AD_SOURCE_IDLE;

        public AdSourceContainer(@NonNull String adSourceId, @NonNull GfpVideoAdManager videoAdManager) {
            this.adSourceId = adSourceId;
            this.videoAdManager = videoAdManager;
            statusSubject = BehaviorSubject.create();
        }

        /**
         * lastStatus holds only the latest value while cumulativeStatus ORs every status ever set,
         * so hasStatus answers whether a stage was ever reached. Error and completed statuses end
         * the subject, and no later status is delivered to the break after that.
         */
        public void setStatus(int status) {
            this.lastStatus = status;
            cumulativeStatus |= status;
            if (status == AD_SOURCE_OCCURRED_LOAD_ERROR
                    || status == AD_SOURCE_OCCURRED_START_ERROR
                    || status == AD_SOURCE_COMPLETED) {
                // Any terminal status clears the shared current manager, so pause and resume stop
                // reaching a source that has finished.
                currentVideoAdManager = null;
                statusSubject.onComplete();
            } else {
                statusSubject.onNext(status);
            }
        }

        public boolean isFetchable() {
            return lastStatus == AD_SOURCE_IDLE;
        }

        public boolean isStartable() {
            return lastStatus == AD_SOURCE_LOADED;
        }

        public void fetch() {
            setStatus(AD_SOURCE_FETCHING);
            videoAdManager.setAdListener(new VideoAdListener() {
                @Override
                public void onAdLoaded(GfpVideoAd gfpVideoAd) {
                    adScheduleManager.adLoaded(gfpVideoAd);
                    setStatus(AD_SOURCE_LOADED);
                    nonLinearAdInfo = gfpVideoAd.getNonLinearAdInfo();
                }

                @Override
                public void onAdStarted(GfpVideoAd gfpVideoAd) {
                    adScheduleManager.adStarted(gfpVideoAd);
                    setStatus(AD_SOURCE_STARTED);
                }

                @Override
                public void onAdCompleted(GfpVideoAd gfpVideoAd) {
                    adScheduleManager.adCompleted(gfpVideoAd);
                    setStatus(AD_SOURCE_COMPLETED);
                }

                @Override
                public void onError(GfpVideoAd nullableVideoAd, GfpError gfpError) {
                    adScheduleManager.adError(nullableVideoAd, gfpError);
                    // An error after the source ever reached LOADED counts as a start error, and
                    // one before it as a load error; changeStatus counts both as settled.
                    if (hasStatus(AD_SOURCE_LOADED)) {
                        setStatus(AD_SOURCE_OCCURRED_START_ERROR);
                    } else {
                        setStatus(AD_SOURCE_OCCURRED_LOAD_ERROR);
                    }
                }

                @Override
                public void onAdClicked(GfpVideoAd gfpVideoAd) {
                    adScheduleManager.adClicked(gfpVideoAd);
                }

                @Override
                public boolean handleClick(GfpVideoAd nullableVideoAd, String... clickUrls) {
                    return adScheduleManager.handleClick(nullableVideoAd, clickUrls);
                }
            });
            videoAdManager.setQoeListener(qoeListener);
            // A false flag marks the source completed without playing; true marks it requested to
            // start, which the break observer turns into a content pause for the first such
            // source.
            videoAdManager.setOnStartListener(startableWithoutSkippable -> {
                if (!startableWithoutSkippable) {
                    setStatus(AD_SOURCE_COMPLETED);
                } else {
                    setStatus(AD_SOURCE_REQUESTED_TO_START);
                }
            });
            videoAdManager.setTimeoutMillis(adScheduleManager.getTimeoutMillis());
            videoAdManager.loadAd();
        }

        public void destroy() {
            lastStatus = AD_SOURCE_IDLE;
            cumulativeStatus = AD_SOURCE_IDLE;
            videoAdManager.destroy();
            nonLinearAdInfo = null;
        }

        public int getLastStatus() {
            return lastStatus;
        }

        public void getReadyToStart(long noticeDurationMillis) {
            // Marks an ad as displayed, which halts the schedule ticks until the break completes.
            isAdCanBeDisplayed = true;
            currentVideoAdManager = videoAdManager;
            videoAdManager.setNoticeDurationMillis(noticeDurationMillis);
            adScheduleManager.adStartReady(videoAdManager);
            setStatus(AD_SOURCE_READIED_TO_START);
        }

        /**
         * Tests the accumulated bits, not the current status. With cumulativeStatus
         * IDLE|FETCHING|LOADED (0b111), hasStatus(AD_SOURCE_LOADED) is true even after the source
         * moves on to STARTED.
         */
        public boolean hasStatus(int status) {
            return (this.cumulativeStatus & status) == status;
        }

        public boolean isDisplayableNonLinearAd(long contentPosition) {
            boolean playable = false;
            boolean isOffsetReached = false;

            // A non-linear ad is shown at most once, once its offset is reached.
            if (nonLinearAdInfo != null && !nonLinearAdInfo.isStarted() && contentPosition >= nonLinearAdInfo.getOffsetMillis()) {
                isOffsetReached = true;
            }

            // With a known duration, non-linear ads stop being shown in the last 5 s of content;
            // duration 0 or less drops that cutoff and only the offset counts.
            if (videoAdScheduleParam.getDuration() > 0) {
                if (isOffsetReached
                        && contentPosition < videoAdScheduleParam.getDuration() * 1000L - NONLINEAR_DISPLAY_BUFFER_TIME_MILLIS) {
                    playable = true;
                }
            } else {
                playable = isOffsetReached;
            }
            return playable;
        }

        public void getReadyToDisplayNonLinearAd() {
            if (nonLinearAdInfo != null) {
                GfpNonLinearAdView nonLinearAdView = nonLinearAdInfo.getView();
                if (nonLinearAdView instanceof BaseRemindTextAdView) {
                    BaseRemindTextAdView remindTextAdView = (BaseRemindTextAdView) nonLinearAdView;
                    remindTextAdView.setAdContainer(nonLinearContainer);
                    remindTextAdView.setOuterRemindTextAdViewContainer(outerRemindTextAdViewContainer);
                    remindTextAdView.setRemindTextAdViewAttributes(outerRemindTextAdViewAttributes);
                } else if (nonLinearAdView instanceof BaseRemindBannerAdView) {
                    ((BaseRemindBannerAdView) nonLinearAdView).setAdContainer(nonLinearContainer);
                }
                nonLinearAdInfo.setStarted(true);
                adScheduleManager.adNonLinearStartReady(videoAdManager);
            }

        }
    }

    @VisibleForTesting
    public class AdBreakContainer {
        public final List<AdSourceContainer> adSources;
        public final String adBreakId;
        public final String adUnitId;
        public final LinearAdType linearAdType;
        public final long timeOffsetMillis;
        public final long preFetchMillis;
        public List<Disposable> statusSubscriberList = new ArrayList<>();
        public int status = AD_BREAK_IDLE;

        public AdBreakContainer(@NonNull String adBreakId, @NonNull String adUnitId, @NonNull List<AdSourceContainer> adSources,
                         @NonNull LinearAdType linearAdType, long timeOffsetMillis, long preFetchMillis) {
            this.adBreakId = adBreakId;
            this.adUnitId = adUnitId;
            this.adSources = adSources;
            this.linearAdType = linearAdType;
            this.timeOffsetMillis = timeOffsetMillis;
            this.preFetchMillis = preFetchMillis;
        }

        public boolean isStartable(long playPosition) {
            boolean adBreakPlaySyncedWithContentPlay = true;
            if (linearAdType == LinearAdType.MID_ROLL) {
                // A mid-roll may start from the notice lead before its offset up to 10 s after it.
                // With offset 60000 and a 5 s notice, positions 55000 to 70000 qualify; outside
                // this window the break never starts.
                adBreakPlaySyncedWithContentPlay =
                        playPosition >= timeOffsetMillis - getNoticeDurationMillis()
                                && playPosition <= timeOffsetMillis + MID_ROLL_PLAY_BUFFER_TIME_MILLIS;
            } else if (linearAdType == LinearAdType.POST_ROLL) {
                adBreakPlaySyncedWithContentPlay = isContentCompleted;
            }

            return this.status == AD_BREAK_STARTABLE
                    && hasStartableAdSource()
                    && adBreakPlaySyncedWithContentPlay;
        }

        public long getNoticeDurationMillis() {
            // The notice lead applies only to mid-rolls and only before any source of the break
            // was readied to start, so later sources in the same break start without a notice.
            return (linearAdType == LinearAdType.MID_ROLL
                    && videoAdScheduleParam.getAdNoticeDurationSec() > 0
                    && countOfAdSourceHasStatus(AD_SOURCE_READIED_TO_START) <= 0) ?
                    videoAdScheduleParam.getAdNoticeDurationSec() * 1000L : 0L;
        }

        public boolean isFetchable(long playPosition) {
            // Fetching opens preFetchMillis before the offset and closes at the offset, only from
            // IDLE. With offset 60000 and prefetch 5000 the break fetches between 55000 and 60000.
            return this.status == AD_BREAK_IDLE && playPosition >= timeOffsetMillis - preFetchMillis && playPosition <= timeOffsetMillis;
        }

        public void fetch() {
            if (this.status == AD_BREAK_IDLE) {
                setStatus(AD_BREAK_FETCHING);
                for (AdSourceContainer adSourceContainer : adSources) {
                    if (adSourceContainer.isFetchable()) {
                        Disposable disposable = adSourceContainer.statusSubject.subscribeWith(new DisposableObserver<Integer>() {
                            @Override
                            public void onNext(Integer status) {
                                changeStatus();
                                // Pauses content only for the first source in this break to reach
                                // REQUESTED_TO_START, since the count is taken from cumulative
                                // bits and later sources raise it above 1.
                                if (status == AD_SOURCE_REQUESTED_TO_START
                                        && countOfAdSourceHasStatus(AD_SOURCE_REQUESTED_TO_START) == 1) {
                                    adScheduleManager.contentPauseRequest();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            // Runs when a source reaches a terminal status. The break status is
                            // recomputed first so getReadyToStart sees STARTABLE and moves
                            // straight to the next loaded source without waiting for the next
                            // tick.
                            @Override
                            public void onComplete() {
                                changeStatus();
                                // check adBreak is startable when scheduled worker check schedule before AdSource completed
                                getReadyToStart();
                                dispose();
                            }
                        });
                        statusSubscriberList.add(disposable);
                        adSourceContainer.fetch();
                    }
                }
            }
        }

        public void changeStatus() {
            int loadedOrLoadednoStart = 0;
            int failedAtLoading = 0;
            int failedAtStarting = 0;
            int completed = 0;
            for (AdSourceContainer container : adSources) {
                if (container.getLastStatus() == AD_SOURCE_LOADED) {
                    loadedOrLoadednoStart++;
                } else if (container.getLastStatus() == AD_SOURCE_OCCURRED_LOAD_ERROR) {
                    failedAtLoading++;
                } else if (container.getLastStatus() == AD_SOURCE_OCCURRED_START_ERROR) {
                    failedAtStarting++;
                } else if (container.getLastStatus() == AD_SOURCE_COMPLETED) {
                    completed++;
                }
            }

            if (loadedOrLoadednoStart + failedAtLoading + failedAtStarting == adSources.size() && loadedOrLoadednoStart > 0) {
                setStatus(AD_BREAK_STARTABLE);
            } else if (completed + failedAtLoading + failedAtStarting == adSources.size()) {
                setStatus(AD_BREAK_ALL_ADS_COMPLETED);
            }
        }

        public boolean hasStartableAdSource() {
            for (AdSourceContainer container : adSources) {
                if (container.isStartable()) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasStartableNonLinearAd() {
            for (AdSourceContainer adSourceContainer : adSources) {
                if (adSourceContainer.nonLinearAdInfo != null && !adSourceContainer.nonLinearAdInfo.isStarted()){
                    return true;
                }
            }
            return false;
        }

        public long countOfAdSourceHasStatus(int status) {
            return Observable.fromIterable(adSources)
                    .filter(adSourceContainer -> adSourceContainer.hasStatus(status))
                    .count()
                    .blockingGet();
        }

        public void getReadyToStart() {
            if (this.status == AD_BREAK_STARTABLE && hasStartableAdSource()) {
                // Picks the first loaded source in list order; a source that failed or completed
                // is skipped.
                AdSourceContainer nextAdSource = Observable.fromIterable(adSources)
                        .filter(AdSourceContainer::isStartable)
                        .blockingFirst(null);
                if (nextAdSource != null) {
                    nextAdSource.getReadyToStart(getNoticeDurationMillis());
                }
            }
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            // On completion the non-linear container is shown again unless the caller hid it,
            // content resumes for all but post-rolls, and the schedule may display ads again.
            if (status == AD_BREAK_ALL_ADS_COMPLETED) {
                if (!hideNonLinearContainer
                        && nonLinearContainer.getVisibility() == View.GONE) {
                    nonLinearContainer.setVisibility(View.VISIBLE);
                }
                if (linearAdType != LinearAdType.POST_ROLL) {
                    adScheduleManager.contentResumeRequest();
                }
                isAdCanBeDisplayed = false;
            }
        }

        public boolean hasShowableNonLinearAd() {
            NonLinearAdInfo info;
            for (AdSourceContainer container : adSources) {
                info = container.nonLinearAdInfo;

                if (info != null
                        && info.getView() != null
                        && info.getView().getViewStatusType() != NonLinearViewStatusType.CLOSED) {
                    return true;
                }
            }

            return false;
        }

        public void getReadyToDisplayNonLinearAd(long contentPosition) {
            AdSourceContainer nextAdSource = Observable.fromIterable(this.adSources)
                    .filter(adSourceContainer -> adSourceContainer.isDisplayableNonLinearAd(contentPosition))
                    .blockingFirst(null);
            if (nextAdSource != null) {
                nextAdSource.getReadyToDisplayNonLinearAd();
            }
        }

        public void destroy() {
            // Status is reset before sources are destroyed; IDLE does not trigger the completion
            // side effects in setStatus.
            setStatus(AD_BREAK_IDLE);
            Observable.fromIterable(adSources).blockingForEach(AdSourceContainer::destroy);
            adSources.clear();
            for (Disposable disposable : statusSubscriberList) {
                disposable.dispose();
            }
            statusSubscriberList.clear();
        }
    }

    @VisibleForTesting
    public class InnerAdVideoPlayerCallback implements AdVideoPlayer.PlayerCallback {

        @Override
        public void onCompleted() {
            // A completion reported while an ad is displayed is treated as ad playback, not
            // content end.
            if (!isAdCanBeDisplayed) {
                isContentCompleted = true;
            }
        }

    }
}
