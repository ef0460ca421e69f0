/*
 * Connects the IMA SDK to the GFP video ad flow, turning IMA ad events and errors into
 * VideoPlayerControllerListener callbacks. The constructor builds the SDK settings, a display
 * container bound to the player wrapper, and an ads loader. requestAndPlayAds sends a request
 * built from the tag URL and keywords stored through the setters. When the loader delivers an
 * AdsManager, ImaAdsLoadedListener wires up its events and initializes it. start dereferences
 * adsManager directly, so it expects that load to have completed. pause and resume route either to
 * the manager or to the content player, and destroy silences callbacks and releases the manager.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdOptions;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImaVideoPlayerController implements AdVideoPlayerController {

    private static final String LOG_TAG = "ImaVideoPlayerController";
    /**
     * Placement labels for QoE info, chosen in setQoeInfo from the ad's pod index.
     */
    private static final String PLACEMENT_TYPE_PRE = "pre";
    private static final String PLACEMENT_TYPE_MID = "mid";
    private static final String PLACEMENT_TYPE_POST = "post";
    /**
     * Ad progress threshold in seconds; once the current ad time reaches it,
     * checkViewableImpression reports a viewable impression.
     */
    private static final float VIEWABLE_IMPRESSION_SECOND = 2.0f;

    private ImaVideoPlayerWithAdPlayback imaVideoPlayerWithAdPlayback;

    /**
     * Null until onAdsManagerLoaded runs, and set back to null after ALL_ADS_COMPLETED or destroy,
     * which is why most users null-check it.
     */
    @VisibleForTesting
    public AdsManager adsManager;

    @VisibleForTesting
    public AdsLoader adsLoader;

    @VisibleForTesting
    public AdDisplayContainer adDisplayContainer;
    @VisibleForTesting
    public ImaSdkFactory sdkFactory;

    @VisibleForTesting
    public VideoPlayerControllerListener controllerListener;

    /**
     * Becomes true once the manager has been initialized, not when frames render; hasVideoStarted
     * reports it.
     */
    @VisibleForTesting
    public boolean videoStarted;

    /**
     * Set by start; pause and resume do nothing until it is true.
     */
    @VisibleForTesting
    public boolean isAdStarted;

    @VisibleForTesting
    public String currentAdTagUrl;

    @VisibleForTesting
    public List<String> contentKeywords;

    @VisibleForTesting
    public GfpVideoAdQoeInfo qoeInfo;

    @VisibleForTesting
    public GfpVideoAdOptions videoAdOptions;

    /**
     * Driven by ad events: RESUMED sets it true, while SKIPPED, PAUSED, COMPLETED and
     * ALL_ADS_COMPLETED clear it. start acts only while it is false.
     */
    @VisibleForTesting
    public boolean isAdPlaying;

    /**
     * One-way latch: nothing in this class clears it, so onAdViewableImpression fires at most once
     * per controller.
     */
    @VisibleForTesting
    public boolean isCheckedViewableImpression;

    /**
     * Distinguishes a finished ad break that had a LOADED ad from one that ended with nothing
     * loaded.
     */
    private boolean adLoaded;

    public ImaVideoPlayerController(@NonNull Context context,
                                    @NonNull ImaVideoPlayerWithAdPlayback imaVideoPlayerWithAdPlayback,
                                    @NonNull GfpVideoAdOptions videoAdOptions,
                                    @NonNull String language,
                                    @NonNull VideoPlayerControllerListener controllerListener){

        this.imaVideoPlayerWithAdPlayback = imaVideoPlayerWithAdPlayback;
        this.videoAdOptions = videoAdOptions;
        isAdPlaying = false;
        this.controllerListener = controllerListener;

        sdkFactory = ImaSdkFactory.getInstance();

        // The settings must be complete before createAdsLoader below, which takes them as an
        // argument.
        ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
        settings.setLanguage(language);
        settings.setDebugMode(AdManager.getInstance().isDebugMode());

        this.imaVideoPlayerWithAdPlayback.setVideoAdUi(videoAdOptions.getAdVideoPlayer(),
                                                       videoAdOptions.getAdUiContainer());
        // The display container renders through the wrapper's ad player inside the caller's UI
        // container, and the loader is built on that container.
        adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adDisplayContainer.setPlayer(imaVideoPlayerWithAdPlayback.getVideoAdPlayer());
        adDisplayContainer.setAdContainer(videoAdOptions.getAdUiContainer());
        adsLoader = sdkFactory.createAdsLoader(context, settings, adDisplayContainer);
        // Loader-level failures, such as a failed request, are logged and converted. The lambda
        // reads controllerListener at call time, so it honors the no-op listener installed by
        // destroy.
        adsLoader.addAdErrorListener(event -> {
            GfpLogger.e("Ad Error: " + event.getError().getMessage(),  "");
            this.controllerListener.onError(convertErrorCode(event));
        });
        adsLoader.addAdsLoadedListener(new ImaAdsLoadedListener());
        // Tells IMA the content has finished, so ads scheduled after content can be handled.
        imaVideoPlayerWithAdPlayback.setOnContentCompleteListener(() -> adsLoader.contentComplete());
    }

    @VisibleForTesting
    public class ImaAdsLoadedListener implements AdsLoader.AdsLoadedListener {

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // Each load replaces the stored manager, and the listeners below are attached to the
            // new one.
            adsManager = adsManagerLoadedEvent.getAdsManager();
            adsManager.addAdErrorListener(event -> {
                controllerListener.onError(convertErrorCode(event));
            });

            adsManager.addAdEventListener(event -> {
                switch (event.getType()) {
                    case LOADED:
                        setQoeInfo(event);
                        adLoaded = true;
                        controllerListener.onAdLoaded(qoeInfo);
                        break;

                    case STARTED:
                        controllerListener.onAdStarted();
                        break;

                    case SKIPPED:
                        isAdPlaying = false;
                        controllerListener.onAdSkipped();
                        break;

                    case PAUSED:
                        isAdPlaying = false;
                        controllerListener.onAdPaused();
                        break;

                    case RESUMED:
                        isAdPlaying = true;
                        controllerListener.onAdResumed();
                        break;

                    case AD_PROGRESS:
                        // Runs on every progress tick, ahead of the null guard below, because
                        // checkViewableImpression does its own null checks.
                        checkViewableImpression();

                        if (adsManager == null || (adsManager.getAdProgress() == null) || qoeInfo == null) {
                            break;
                        }
                        qoeInfo.setCurrentTime(adsManager.getAdProgress().getCurrentTime());
                        break;

                    case COMPLETED:
                        isAdPlaying = false;
                        break;

                    case CLICKED:
                        controllerListener.onAdClicked();
                        break;

                    case ALL_ADS_COMPLETED:
                        isAdPlaying = false;
                        // An ad break that ends without any LOADED event is reported as a VMAP
                        // no-fill error instead of a completion.
                        if (adLoaded) {
                            controllerListener.onAdCompleted();
                        } else {
                            GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                                                          "GFP_AD_RULE_NO_FILL", "vmap no fill.");
                            controllerListener.onError(error);
                        }
                        // Releasing the manager makes later pause and resume calls fall back to
                        // the content player.
                        if (adsManager != null) {
                            adsManager.destroy();
                            adsManager = null;
                        }
                        break;
                }
            });

            // Bitrate, accepted MIME types and the media load timeout come from the caller's
            // options. The MIME types are copied into a new ArrayList.
            AdsRenderingSettings adsRenderingSettings = sdkFactory.createAdsRenderingSettings();
            adsRenderingSettings.setBitrateKbps(videoAdOptions.getBitrateKbps());
            adsRenderingSettings.setMimeTypes(new ArrayList<>(videoAdOptions.getMimeTypes()));
            adsRenderingSettings.setLoadVideoTimeout(videoAdOptions.getVideoLoadTime());

            adsManager.init(adsRenderingSettings);
            // Marks the video as started as soon as the manager is initialized.
            videoStarted = true;
        }

        private void setQoeInfo(AdEvent event) {
            // Every LOADED event builds fresh QoE info. When the event has no ad, the info stays
            // empty and even the provider is left unset.
            qoeInfo = new GfpVideoAdQoeInfo();
            if (event.getAd() == null) {
                return;
            }
            qoeInfo.setProvider(RenderType.IMA.getRenderTypeName());

            if (event.getAd().getAdPodInfo() != null) {
                // Pod index 0 maps to pre, 1 to mid and -1 to post. Any other index, such as 2,
                // leaves the placement type unset.
                if (event.getAd().getAdPodInfo().getPodIndex() == 0) {
                    qoeInfo.setPlacementType(PLACEMENT_TYPE_PRE);
                } else if (event.getAd().getAdPodInfo().getPodIndex() == 1) {
                    qoeInfo.setPlacementType(PLACEMENT_TYPE_MID);
                } else if (event.getAd().getAdPodInfo().getPodIndex() == -1) {
                    qoeInfo.setPlacementType(PLACEMENT_TYPE_POST);
                }
            }
            qoeInfo.setDuration(event.getAd().getDuration());
            qoeInfo.setSkipOffset(event.getAd().getSkipTimeOffset());
            qoeInfo.setMediaWidth(event.getAd().getVastMediaWidth());
            qoeInfo.setMediaHeight(event.getAd().getVastMediaHeight());
        }
    }

    /**
     * Reports the viewable impression once ad progress reaches VIEWABLE_IMPRESSION_SECOND. For
     * example, a current time of 1.9 does nothing, while 2.0 sets the latch and notifies the
     * listener.
     */
    @VisibleForTesting
    public void checkViewableImpression() {
        if (adsManager == null) {
            return;
        }
        if (!isCheckedViewableImpression) {
            if (adsManager.getAdProgress() != null) {
                if (adsManager.getAdProgress().getCurrentTime() >= VIEWABLE_IMPRESSION_SECOND) {
                    isCheckedViewableImpression = true;
                    controllerListener.onAdViewableImpression();
                }
            }
        }
    }

    /**
     * With a null event or error, the result is LOAD_NO_FILL_ERROR with code GFP_UNSPECIFIED_ERROR
     * and no stat. Otherwise the IMA error code chooses the stat: either timeout maps to TIMEOUT,
     * an empty response to NO_FILL, and anything else to ERROR. Only the PLAY error type changes
     * the type, to VIDEO_PLAYBACK_ERROR. The code string is IMA's numeric error code. For example,
     * a VAST_EMPTY_RESPONSE of a non-PLAY type becomes LOAD_NO_FILL_ERROR with the NO_FILL stat.
     */
    @VisibleForTesting
    public GfpError convertErrorCode(AdErrorEvent errorEvent) {
        GfpErrorType type = GfpErrorType.LOAD_NO_FILL_ERROR;
        EventTrackingStatType statType;
        String code = "GFP_UNSPECIFIED_ERROR";
        GfpError gfpError = new GfpError(type, code);
        if (errorEvent == null || errorEvent.getError() == null) {
            return gfpError;
        }

        switch (errorEvent.getError().getErrorCode()) {
            case VAST_MEDIA_LOAD_TIMEOUT:
            case VAST_LOAD_TIMEOUT:
                statType = EventTrackingStatType.TIMEOUT;
                break;
            case VAST_EMPTY_RESPONSE:
                statType = EventTrackingStatType.NO_FILL;
                break;
            default:
                statType = EventTrackingStatType.ERROR;
                break;
        }

        switch (errorEvent.getError().getErrorType()) {
            case PLAY:
                type = GfpErrorType.VIDEO_PLAYBACK_ERROR;
                break;
            default:
                break;
        }

        gfpError = new GfpError(type, String.valueOf(errorEvent.getError().getErrorCodeNumber()), errorEvent.getError().getMessage());
        gfpError.setStat(statType);
        return gfpError;
    }

    /**
     * Installs a listener that ignores every callback, so events arriving afterwards from the
     * loader or the manager reach no caller. Only the manager is destroyed; the loader and display
     * container are kept.
     */
    public void destroy() {
        controllerListener = new VideoPlayerControllerListener() {
            @Override
            public void onAdLoaded(GfpVideoAdQoeInfo gfpVideoAdQoeInfo) {
            }

            @Override
            public void onError(GfpError error) {

            }

            @Override
            public void onAdCompleted() {
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onAdPaused() {
            }

            @Override
            public void onAdResumed() {
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdViewableImpression() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void handleClick(String videoVastClickUrl, String clickThroughUrl) {
            }

            @Override
            public void onAdRequestedToStart() {
            }
        };

        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
    }

    /**
     * Only issues the request; playback waits until start is called after the manager has loaded.
     * A blank tag URL is reported to the listener as LOAD_PARAM_ERROR, and nothing is requested.
     */
    public void requestAndPlayAds(long vastLoadTimeout) {
        if (StringUtils.isBlank(currentAdTagUrl)) {
            GfpLogger.e(LOG_TAG, "No VAST ad tag URL specified");
            controllerListener.onError(new GfpError(GfpErrorType.LOAD_PARAM_ERROR,
                                                    "GFP_RECEIVED_INVALID_PROPERTY", "No VAST ad tag URL specified"));
            return;
        }

        // Destroys any earlier manager before the new request; the reference is replaced when the
        // next load arrives.
        if (adsManager != null) {
            adsManager.destroy();
        }
        adsLoader.contentComplete();

        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(currentAdTagUrl);
        request.setContentKeywords(contentKeywords);
        request.setContentProgressProvider(imaVideoPlayerWithAdPlayback.getContentProgressProvider());
        // The timeout is applied only when positive, so 0 or a negative value leaves the IMA
        // default in place.
        if (vastLoadTimeout > 0) {
            request.setVastLoadTimeout(vastLoadTimeout);
        }

        adsLoader.requestAds(request);
    }

    /**
     * Tells the listener the ad is about to start before asking the manager to play. Because
     * STARTED does not set isAdPlaying, repeated calls keep reaching adsManager.start until a
     * RESUMED event arrives.
     */
    @Override
    public void start() {
        GfpLogger.d(LOG_TAG, "start - isAdPlaying is " + isAdPlaying);

        if (!isAdPlaying) {
            controllerListener.onAdRequestedToStart();

            adsManager.start();
            isAdStarted = true;
        }
    }

    @Override
    public void pause() {
        if (!isAdStarted) {
            GfpLogger.d(LOG_TAG, "pause - isAdStarted is false.");
            return;
        }
        // When no manager exists or no ad is on screen, the content player is paused instead.
        if (adsManager == null || !imaVideoPlayerWithAdPlayback.getIsAdDisplayed()) {
            imaVideoPlayerWithAdPlayback.pause();
        } else {
            adsManager.pause();
        }
    }

    @Override
    public void resume() {
        if (!isAdStarted) {
            GfpLogger.d(LOG_TAG, "resume - isAdStarted is false.");
            return;
        }
        // Mirrors pause: plays the content player when no ad is displayed, and otherwise resumes
        // the ad.
        if (adsManager == null || !imaVideoPlayerWithAdPlayback.getIsAdDisplayed()) {
            imaVideoPlayerWithAdPlayback.play();
        } else {
            adsManager.resume();
        }
    }

    /**
     * Uses the interface's default implementation unchanged.
     */
    @Override
    public String getLoudnessInfo() {
        return AdVideoPlayerController.super.getLoudnessInfo();
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return AdVideoPlayerController.super.getNonLinearAdInfo();
    }

    /**
     * Returns null before a manager has loaded, after it has been released, or between ads. The
     * last constructor argument is always null here.
     */
    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        if (adsManager != null && adsManager.getCurrentAd() != null) {
            return new VideoMediaInfo(adsManager.getCurrentAd().getContentType(),
                                      adsManager.getCurrentAd().getVastMediaWidth(),
                                      adsManager.getCurrentAd().getVastMediaHeight(),
                                      adsManager.getCurrentAd().getVastMediaBitrate(), null);
        }
        return null;
    }

    @Override
    public boolean hasVideoStarted() {
        return videoStarted;
    }

    /**
     * Overlay UI handling is the interface default; this controller adds nothing.
     */
    @Override
    public void showOverlayUi() {
        AdVideoPlayerController.super.showOverlayUi();
    }

    @Override
    public void hideOverlayUi() {
        AdVideoPlayerController.super.hideOverlayUi();
    }


    /**
     * Must be set before requestAndPlayAds, which reads it when building the request.
     */
    public void setAdTagUrl(String adTagUrl) {
        currentAdTagUrl = adTagUrl;
    }

    /**
     * The list is stored by reference and passed as is to each later ad request.
     */
    public void setContentKeywords(List<String> keywords) {
        contentKeywords = keywords;
    }

    @VisibleForTesting
    public String getAdTagUrl() {
        return currentAdTagUrl;
    }

    @VisibleForTesting
    public List<String> getContentKeywords() {
        return contentKeywords;
    }
}
