package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.Gfp;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.GfpVideoAdOptions;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdDisplayContainer;
import com.naver.zentemex.videoadvertise.AdErrorCode;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdLoader;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdRequest;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdsManagerLoadedEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.NaverAdLoader;
import com.naver.gfpsdk.neonplayer.videoadvertise.VideoSkipOptions;
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile;
import com.naver.gfpsdk.util.StringUtils;

public class NdaVideoPlayerController implements AdVideoPlayerController {

    private static final float VIEWABLE_IMPRESSION_SECOND = 2.0f;

    @VisibleForTesting
    public boolean isAdPlaying;

    @VisibleForTesting
    public boolean videoStarted;

    @VisibleForTesting
    public boolean isAdStarted;

    @VisibleForTesting
    public AdLoader adLoader;

    @VisibleForTesting
    public AdManager adManager;

    @VisibleForTesting
    public boolean isCheckedViewableImpression;

    @VisibleForTesting
    public VideoPlayerControllerListener controllerListener;

    @VisibleForTesting
    public EventReporter eventReporter;

    @VisibleForTesting
    public GfpVideoAdQoeInfo qoeInfo;

    public NdaVideoPlayerController(@NonNull Context context,
                                    @NonNull AdModel adModel,
                                    @NonNull NdaVideoPlayerWithAdPlayback ndaVideoPlayerWithAdPlayback,
                                    @NonNull GfpVideoAdOptions videoAdOptions,
                                    @NonNull Bundle bundle,
                                    @NonNull EventReporter eventReporter,
                                    @NonNull VideoPlayerControllerListener controllerListener) {

        this.context = context;
        this.ndaVideoPlayerWithAdPlayback = ndaVideoPlayerWithAdPlayback;
        this.isAdPlaying = false;
        this.eventReporter = eventReporter;
        this.controllerListener = controllerListener;

        AdSettings adSettings = new AdSettings();
        // These options are copied into the settings once at construction; changing videoAdOptions
        // later has no effect on this loader.
        adSettings.setVideoLoadTimeout(videoAdOptions.getVideoLoadTime());
        adSettings.setMimeTypes(videoAdOptions.getMimeTypes());
        adSettings.setBitrate(videoAdOptions.getBitrateKbps());
        adSettings.setLinearAdType(videoAdOptions.getLinearAdType());
        adSettings.setVideoSkipOptions(new VideoSkipOptions(
                adModel.isVastSkippable(),
                bundle.getInt("video_skip_min"),
                bundle.getInt("video_skip_after")
        ));

        // Debug mode is on in every non-release SDK build.
        if (!Gfp.Build.RELEASE) {
            adSettings.setDebugMode(true);
        }

        adSettings.setAdLog(new AdLog() {
            @Override
            public void v(@NonNull String tag, @NonNull String msg, Throwable throwable) {
                GfpLogger.v(tag, msg, throwable);
            }

            @Override
            public void d(@NonNull String tag, @NonNull String msg, Throwable throwable) {
                GfpLogger.d(tag, msg, throwable);
            }

            @Override
            public void i(@NonNull String tag, @NonNull String msg, Throwable throwable) {
                GfpLogger.i(tag, msg, throwable);
            }

            @Override
            public void w(@NonNull String tag, @NonNull String msg, Throwable throwable) {
                GfpLogger.w(tag, msg, throwable);
            }

            @Override
            public void e(@NonNull String tag, @NonNull String msg, Throwable throwable) {
                GfpLogger.e(tag, msg, throwable);
            }
        });

        adLoader = new NaverAdLoader(context, adSettings, this.eventReporter);

        adLoader.addAdsLoadedListener(new AdsLoadedListener());
        adLoader.addAdErrorListener(adErrorEvent -> {
            GfpLogger.e(LOG_TAG, "Ad Error: %s", adErrorEvent.getAdErrorCode());
            this.controllerListener.onError(convertErrorCode(adErrorEvent));
        });

        ndaVideoPlayerWithAdPlayback.setVideoAdUi(videoAdOptions.getAdVideoPlayer(), videoAdOptions.getAdUiContainer());
        // When content finishes, the loader is told so it can schedule any ads that follow the
        // content.
        ndaVideoPlayerWithAdPlayback.setOnContentCompleteListener(() -> adLoader.contentComplete());
    }

    private static final String LOG_TAG = NdaVideoPlayerController.class.getSimpleName();
    private NdaVideoPlayerWithAdPlayback ndaVideoPlayerWithAdPlayback;
    private Context context;

    // Reports a viewable impression once, after the ad has played for two seconds.
    @VisibleForTesting
    public void checkViewableImpression() {
        if (adManager == null) {
            return;
        }
        if (isCheckedViewableImpression) {
            return;
        }

        float currentTime = adManager.getAdProgress().getCurrentTime();
        // getCurrentTime is in milliseconds, so it is divided by 1000 to compare with the seconds
        // threshold; for example, 2500 ms gives 2.5 s, which reports, while 1999 ms gives 1.999 s,
        // which does not.
        float viewableImpressionTime = currentTime / 1000;
        if (viewableImpressionTime >= VIEWABLE_IMPRESSION_SECOND) {
            // The flag is set before the listener call, so later PROGRESS events cannot report
            // again until a LOADED event clears it.
            isCheckedViewableImpression = true;
            controllerListener.onAdViewableImpression();
        }
    }

    @VisibleForTesting
    public GfpError convertErrorCode(@Nullable AdErrorEvent adErrorEvent) {
        // This is the default when no event is given: no-fill type with a fixed unspecified
        // message, and no stat set.
        GfpErrorType gfpErrorType = GfpErrorType.LOAD_NO_FILL_ERROR;
        GfpError gfpError = new GfpError(gfpErrorType, "GFP_UNSPECIFIED_ERROR");

        if (adErrorEvent != null) {
            EventTrackingStatType stat;
            // The stat classifies the failure for event tracking: an empty VAST response counts as
            // no fill, either timeout counts as a timeout, and every other code counts as a
            // generic error.
            switch (adErrorEvent.getAdErrorCode()) {
                case VAST_EMPTY_RESPONSE:
                    stat = EventTrackingStatType.NO_FILL;
                    break;
                case VAST_LOAD_TIMEOUT:
                case VAST_MEDIA_LOAD_TIMEOUT:
                    stat = EventTrackingStatType.TIMEOUT;
                    break;
                default:
                    stat = EventTrackingStatType.ERROR;
                    break;
            }
            // Only playback-phase errors change the type; load and other error types keep the
            // no-fill type chosen above.
            switch (adErrorEvent.getAdErrorType()) {
                case PLAY:
                    gfpErrorType = GfpErrorType.VIDEO_PLAYBACK_ERROR;
                    break;
                default:
                    break;
            }

            gfpError = new GfpError(gfpErrorType,
                    String.valueOf(adErrorEvent.getAdErrorCode().getErrorCode()),
                    adErrorEvent.getMessage());
            gfpError.setStat(stat);
        }

        return gfpError;
    }

    public void destroy() {
        // Swaps in a listener that does nothing, so events that arrive from the ad manager or
        // loader after destroy are dropped instead of reaching the old owner. The field is never
        // left null here, which is why the linear-ad paths call it without a null check.
        controllerListener = new VideoPlayerControllerListener() {
            @Override
            public void onAdViewableImpression() {

            }

            @Override
            public void onAdRequestedToStart() {

            }

            @Override
            public void onAdLoaded(@NonNull GfpVideoAdQoeInfo qoeInfo) {

            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onAdResumed() {

            }

            @Override
            public void onAdPaused() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onError(GfpError error) {

            }

            @Override
            public void handleClick(String clickThrough, String clickTracking) {

            }
        };

        // The manager is released and nulled, so pause, resume and the overlay calls become no-ops
        // afterwards; start would still dereference it.
        if (adManager != null) {
            adManager.release();
            adManager = null;
        }
    }

    @Override
    public String getLoudnessInfo() {
        return ndaVideoPlayerWithAdPlayback.getLoudnessInfo();
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return ndaVideoPlayerWithAdPlayback.getNonLinearAdInfo();
    }

    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        VastMediaFile vastMediaFile = ndaVideoPlayerWithAdPlayback.getVastMediaFile();
        return new VideoMediaInfo(
                vastMediaFile.getType(),
                vastMediaFile.getWidth(),
                vastMediaFile.getHeight(),
                vastMediaFile.getBitrate(),
                vastMediaFile.getMediaFileUrl());
    }

    @Override
    public boolean hasVideoStarted() {
        return videoStarted;
    }

    @Override
    public void hideOverlayUi() {
        if (adManager != null) {
            adManager.hideOverlayUi();
        }
    }

    @Override
    public void pause() {
        // Pause and resume are ignored until start has run, so calls made while the ad is only
        // loaded do not touch the player.
        if (!isAdStarted) {
            GfpLogger.d(LOG_TAG, "pause - isAdStarted is false.");
            return;
        }

        if (adManager != null) {
            adManager.pause();
        }

        ndaVideoPlayerWithAdPlayback.pause();
    }

    public void requestAndPlayAds(@NonNull String vastAdTagUrl) {
        // A blank VAST string is reported through the normal error path as an empty response, so
        // the caller sees a no-fill error with the no-fill stat rather than a load attempt.
        if (StringUtils.isBlank(vastAdTagUrl)) {
            GfpLogger.e(LOG_TAG, "No VAST string.");
            AdErrorEvent adErrorEvent = new AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_EMPTY_RESPONSE, "");
            controllerListener.onError(convertErrorCode(adErrorEvent));
            return;
        }

        // Any previous manager is released before a new request. The field is not cleared here; it
        // is overwritten when the next manager arrives through onAdsManagerLoaded.
        if (adManager != null) {
            adManager.release();
        }

        AdRequest request = new AdRequest();
        // The VAST string is passed as the ad response itself, not fetched as a URL.
        request.setAdResponse(vastAdTagUrl);

        AdDisplayContainer adDisplayContainer = new AdDisplayContainer(
                ndaVideoPlayerWithAdPlayback.getAdUiContainer(),
                ndaVideoPlayerWithAdPlayback.getVideoAdPlayer(),
                null);

        // The progress provider is set again on every request so the loader follows the current
        // content player.
        adLoader.setContentProgressProvider(ndaVideoPlayerWithAdPlayback.getContentProgressProvider());
        adLoader.requestAds(request, adDisplayContainer);
    }

    @Override
    public void resume() {
        if (!isAdStarted) {
            GfpLogger.d(LOG_TAG, "resume - isAdStarted is false.");
            return;
        }

        if (adManager != null) {
            adManager.resume();
        }

        ndaVideoPlayerWithAdPlayback.play();
    }

    @Override
    public void showOverlayUi() {
        if (adManager != null) {
            adManager.showOverlayUi();
        }
    }

    @Override
    public void start() {
        GfpLogger.d(LOG_TAG, "start - isAdPlaying is " + isAdPlaying);

        // This only guards against a repeat while the ad is playing. Start must not be called
        // before a manager has loaded, because adManager is used without a null check.
        if (isAdPlaying) {
            return;
        }

        controllerListener.onAdRequestedToStart();
        adManager.start();
        isAdStarted = true;
    }

    /**
     * Wires each newly loaded manager to this controller. Listeners are attached before init, so
     * events fired during init are not lost.
     */
    public class AdsLoadedListener implements AdLoader.AdLoadedListener {
        private AdsLoadedListener() {
        }

        @Override
        public void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // A null manager is stored before the check, which clears any earlier reference.
            adManager = adsManagerLoadedEvent.getAdManager();

            if (adManager == null) {
                return;
            }

            adManager.addAdErrorListener(adErrorEvent -> {
                GfpLogger.e(LOG_TAG, "Ad Error: %s , %s", adErrorEvent.getAdErrorCode(), adErrorEvent.getMessage());
                controllerListener.onError(convertErrorCode(adErrorEvent));
            });

            adManager.addAdEventListener(adEvent -> {
                switch (adEvent.getType()) {
                    case LOADED:
                        // Each LOADED event re-arms the viewable-impression check for the new ad.
                        isCheckedViewableImpression = false;

                        // The non-linear view and QoE info must be built before onAdLoaded,
                        // because the listener receives qoeInfo and may read the non-linear info.
                        initNonLinearView();
                        setQoeInfo(adEvent);

                        controllerListener.onAdLoaded(qoeInfo);
                        break;
                    case STARTED:
                        isAdPlaying = true;
                        controllerListener.onAdStarted();
                        break;
                    case PROGRESS:
                        checkViewableImpression();
                        // PROGRESS may arrive before LOADED has created qoeInfo, so the update is
                        // skipped in that case.
                        if (qoeInfo != null) {
                            qoeInfo.setCurrentTime(stringToDouble(adEvent.getAdData().get("adCurrentTime")));
                        }
                        break;
                    case PAUSED:
                        isAdPlaying = false;
                        controllerListener.onAdPaused();
                        break;
                    case RESUMED:
                        isAdPlaying = true;
                        controllerListener.onAdResumed();
                        break;
                    case COMPLETED:
                        // Completing one ad only clears the playing flag; the listener is told and
                        // the manager released only when all ads are done.
                        isAdPlaying = false;
                        break;
                    case ALL_ADS_COMPLETED:
                        isAdPlaying = false;
                        controllerListener.onAdCompleted();
                        if (adManager != null) {
                            adManager.release();
                            adManager = null;
                        }
                        break;
                    case HANDLE_CLICK:
                        controllerListener.handleClick(
                                adEvent.getAdData().get("adClickUrl"),
                                adEvent.getAdData().get("adClickTrackingUrls"));
                        break;
                    case CLICKED:
                        controllerListener.onAdClicked();
                        break;
                    case SKIPPED:
                        isAdPlaying = false;
                        controllerListener.onAdSkipped();
                        break;
                    default:
                        break;
                }
            });

            adManager.init();

            // This marks that a manager was loaded and initialised, not that playback has begun.
            videoStarted = true;
        }

        private void initNonLinearView() {
            NonLinearAdInfo nonLinearAdInfo = ndaVideoPlayerWithAdPlayback.getNonLinearAdInfo();
            // Only the remind banner and remind text frameworks get a view; any other type, or a
            // missing type, leaves the info without one.
            if (nonLinearAdInfo == null || nonLinearAdInfo.getApiFrameworkType() == null) {
                return;
            }

            if (nonLinearAdInfo.getApiFrameworkType() == VastApiFrameworkType.REMIND_BANNER) {
                RemindBannerAdView remindBannerView = new RemindBannerAdView(context);
                remindBannerView.init(nonLinearAdInfo, eventReporter);
                remindBannerView.setNonLinearAdListener(new GfpNonLinearAdView.NonLinearAdListener() {
                    @Override
                    public void onImpression() {
                        // The view reports its impression URL itself; the controller has nothing to add.
                    }

                    @Override
                    public void handleClick(String clickUrl, String clickTrackingUrl) {
                        // The listener is read when the click happens, so after destroy clicks go
                        // to the no-op listener.
                        if (controllerListener != null) {
                            controllerListener.handleClick(clickUrl, clickTrackingUrl);
                        }
                    }

                    @Override
                    public void onClicked() {
                        if (controllerListener != null) {
                            controllerListener.onAdClicked();
                        }
                    }
                });
                nonLinearAdInfo.setView(remindBannerView);

            } else if (nonLinearAdInfo.getApiFrameworkType() == VastApiFrameworkType.REMIND_TEXT) {
                RemindTextAdView remindTextView = new RemindTextAdView(context);
                remindTextView.init(nonLinearAdInfo, eventReporter);
                remindTextView.setNonLinearAdListener(new GfpNonLinearAdView.NonLinearAdListener() {
                    @Override
                    public void onImpression() {
                        // The view reports its impression URL itself; the controller has nothing to add.
                    }

                    @Override
                    public void handleClick(String clickUrl, String clickTrackingUrl) {
                        if (controllerListener != null) {
                            controllerListener.handleClick(clickUrl, clickTrackingUrl);
                        }
                    }

                    @Override
                    public void onClicked() {
                        if (controllerListener != null) {
                            controllerListener.onAdClicked();
                        }
                    }
                });
                nonLinearAdInfo.setView(remindTextView);
            }
        }

        private void setQoeInfo(@NonNull AdEvent event) {
            qoeInfo = new GfpVideoAdQoeInfo();
            qoeInfo.setProvider(RenderType.NDA_VIDEO.getRenderTypeName());
            qoeInfo.setPlacementType(event.getAdData().get("adPlacementType"));
            qoeInfo.setDuration(stringToDouble(event.getAdData().get("adDuration")));
            qoeInfo.setSkipOffset(stringToDouble(event.getAdData().get("adSkipOffset")));
            qoeInfo.setMediaWidth(stringToInteger(event.getAdData().get("adMediaWidth")));
            qoeInfo.setMediaHeight(stringToInteger(event.getAdData().get("adMediaHeight")));
        }

        /**
         * Missing, blank or malformed values become 0 rather than throwing, so a bad ad field
         * cannot stop QoE reporting; for example, "12.5" gives 12.5 and "abc" gives 0.
         */
        private double stringToDouble(String input) {
            if (StringUtils.isBlank(input)) {
                input = "0";
            }

            double output = 0;

            try {
                output = Double.parseDouble(input);
            } catch (NumberFormatException exception) {
                output = 0;
            }

            return output;
        }

        /**
         * This follows the same rules as stringToDouble, but values with a fraction such as
         * "720.0" fail parseInt and become 0.
         */
        private int stringToInteger(String input) {
            if (StringUtils.isBlank(input)) {
                input = "0";
            }

            int output = 0;

            try {
                output = Integer.parseInt(input);
            } catch (NumberFormatException exception) {
                output = 0;
            }

            return output;
        }
    }
}
