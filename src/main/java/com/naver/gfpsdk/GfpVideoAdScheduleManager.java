package com.naver.gfpsdk;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.util.StringUtils;

/**
 * GfpVideoAdScheduleManager is responsible for managing video schedule
 * that requests and processes video ads for an entire ad schedule cycle.
 */
public class GfpVideoAdScheduleManager {

    private static final String LOG_TAG = GfpVideoAdScheduleManager.class.getSimpleName();

    private final Context context;
    private final VideoAdScheduleParam adScheduleParam;
    private final AdParam adParam;
    private final AdVideoPlayer adVideoPlayer;

    @VisibleForTesting
    public FrameLayout adContainer;
    @VisibleForTesting
    public VideoAdListener adListener;
    @VisibleForTesting
    public VideoAdScheduleListener adScheduleListener;

    @VisibleForTesting
    public VideoAdScheduleProcessor adScheduleProcessor;
    @VisibleForTesting
    public VideoAdBreakProcessor adBreakProcessor;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public GfpVideoAdQoeListener qoeListener;
    @VisibleForTesting
    public GfpVideoAdOptions videoAdOptions;
    @VisibleForTesting
    public RemindTextAdViewAttributes remindTextAdViewAttributes;
    @VisibleForTesting
    public FrameLayout outerRemindTextAdViewContainer;
    @VisibleForTesting
    public Long timeoutMillis;
    @VisibleForTesting
    public boolean isSchedulePaused;

    public GfpVideoAdScheduleManager(
            @NonNull Context context,
            @NonNull VideoAdScheduleParam adScheduleParam,
            @NonNull AdParam adParam,
            @NonNull AdVideoPlayer adVideoPlayer,
            @NonNull FrameLayout adContainer)
    {
        this.context = context;
        this.adScheduleParam = adScheduleParam;
        this.adParam = adParam;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.isSchedulePaused = false;
    }

    /**
     * Not called in this class. It destroys any current processors before building a break
     * processor for an already fetched schedule, so two break processors never run at once.
     */
    private void loadWithSchedule(@NonNull VideoAdSchedule schedule) {
        destroy();

        adScheduleLoaded(schedule);
    }

    public void adClicked(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdClicked(status);
        }
    }

    public void adCompleted(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdCompleted(status);
        }
    }

    public void adError(GfpVideoAd status, GfpError error) {
        if (adListener != null) {
            adListener.onError(status, error);
        }
    }

    public void adLoaded(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdLoaded(status);
        }
    }

    public void adNonLinearStartReady(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdNonLinearStartReady(status);
        }
    }

    public void adScheduleCompleted() {
        // Processors are torn down before the listener is told, so a listener that calls load()
        // again from onScheduleCompleted starts from a clean state.
        destroy();

        if (adScheduleListener != null) {
            adScheduleListener.onScheduleCompleted();
        }
    }

    /**
     * Unlike completion, an error leaves any processors in place; only load() or destroy()
     * releases them.
     */
    public void adScheduleError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adScheduleError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (adScheduleListener != null) {
            adScheduleListener.onError(error);
        }
    }

    public void adScheduleLoaded(VideoAdSchedule adSchedule) {
        GfpLogger.d(LOG_TAG, "adScheduleLoaded");

        // A fresh break processor is built for each schedule, taking the options, container and
        // listeners stored so far. Setters called before this point only take effect through the
        // stored fields read here and below.
        adBreakProcessor = new VideoAdBreakProcessor(context, adParam, adScheduleParam, adSchedule, adVideoPlayer, adContainer, videoAdOptions, this);
        adBreakProcessor.setQoeListener(qoeListener);
        adBreakProcessor.setEventUrlLogListener(eventUrlLogListener);
        adBreakProcessor.setOuterRemindTextAdViewContainer(outerRemindTextAdViewContainer);
        adBreakProcessor.setOuterRemindTextAdViewAttributes(remindTextAdViewAttributes);

        // A pause requested before the schedule arrived is applied before start(), so the new
        // processor begins in the paused state rather than briefly playing.
        if (isSchedulePaused) {
            GfpLogger.d(LOG_TAG, "adBreakProcessor.pause()");
            adBreakProcessor.pause();
        }

        adBreakProcessor.start();

        // Listeners hear onScheduleLoaded only after the break processor has started.
        if (adScheduleListener != null) {
            adScheduleListener.onScheduleLoaded(adSchedule);
        }
    }

    public void adStartReady(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdStartReady(status);
        }
    }

    public void adStarted(GfpVideoAd status) {
        if (adListener != null) {
            adListener.onAdStarted(status);
        }
    }

    public void contentPauseRequest() {
        if (adScheduleListener != null) {
            adScheduleListener.onContentPauseRequest();
        }
    }

    public void contentResumeRequest() {
        if (adScheduleListener != null) {
            adScheduleListener.onContentResumeRequest();
        }
    }

    /**
     * Clean up all resources related to AdScheduleManager.
     */
    public void destroy() {
        if (adScheduleProcessor != null) {
            adScheduleProcessor.destroy();
            adScheduleProcessor = null;
        }

        if (adBreakProcessor != null) {
            adBreakProcessor.destroy();
            adBreakProcessor = null;
        }
    }

    /**
     * Returns 0 when no timeout has been set, since the field stays null until setTimeoutMillis is
     * called.
     */
    public long getTimeoutMillis() {
        return timeoutMillis != null ? timeoutMillis : 0;
    }

    /**
     * Returns false when no ad listener is set, so the click is then left to the caller.
     */
    public boolean handleClick(GfpVideoAd status, String... urls) {
        return adListener != null && adListener.handleClick(status, urls);
    }

    /**
     * Hides the Linear Ad overlay UI.
     */
    public void hideLinearAdOverlayUi() {
        if (adBreakProcessor != null) {
            adBreakProcessor.hideLinearAdOverlayUi();
        }
    }

    /**
     * Hides the NonLinear Ad banner.
     */
    public void hideNonLinearAdContainer() {
        if (adBreakProcessor != null) {
            adBreakProcessor.hideNonLinearAds();
        }
    }

    /**
     * Request a Video Ad Schedule from the Server
     */
    public void load() {
        GfpLogger.d(LOG_TAG, "load()");

        destroy();
        if (StringUtils.isBlank(adScheduleParam.getAdScheduleId())) {
            adScheduleError(new GfpError(GfpErrorType.VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR, "GFP_MISSING_PARAM", "adScheduleId param is null"));
        } else {
            // Always null here because destroy() just cleared it, so each load creates a new
            // schedule processor.
            if (adScheduleProcessor == null) {
                adScheduleProcessor = new VideoAdScheduleProcessor(adScheduleParam, this);
            }
            adScheduleProcessor.load();
        }
    }

    /**
     * Pause the Video Ad Schedule.
     */
    public void pause() {
        GfpLogger.d(LOG_TAG, "pause()");
        isSchedulePaused = true;

        if (adBreakProcessor != null) {
            adBreakProcessor.pause();
        } else {
            GfpLogger.v(LOG_TAG, "pause() - adBreakProcessor is null");
        }
    }

    /**
     * Resume the Video Ad Schedule.
     */
    public void resume() {
        // Clears the flag so a schedule loaded later starts playing; forwarded only if a break
        // processor exists.
        GfpLogger.d(LOG_TAG, "resume()");
        isSchedulePaused = false;
        if (adBreakProcessor != null) {
            adBreakProcessor.resume();
        }
    }

    /**
     * Stored for later break processors and passed to the current one, if any, so the change
     * applies at once.
     */
    public void setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        if (this.adBreakProcessor != null) {
            this.adBreakProcessor.setAdContainer(adContainer);
        }
    }

    /**
     * Read at each ad event, so a new listener applies from the next event onward.
     */
    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdScheduleListener(VideoAdScheduleListener adScheduleListener) {
        this.adScheduleListener = adScheduleListener;
    }

    /**
     * Only given to break processors created after this call; the running one keeps its previous
     * listener.
     */
    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    /**
     * Sets the ad attributes of the subordinate {@link RemindTextAdView}
     * @param remindTextAdViewAttributes the ad attributes of the subordinate {@link RemindTextAdView}
     */
    public void setOuterRemindTextAdViewAttributes(RemindTextAdViewAttributes remindTextAdViewAttributes) {
        this.remindTextAdViewAttributes = remindTextAdViewAttributes;
        if (this.adBreakProcessor != null) {
            this.adBreakProcessor.setOuterRemindTextAdViewAttributes(remindTextAdViewAttributes);
        }
    }

    /**
     * Sets the ad container of the subordinate {@link RemindTextAdView}
     * @param remindTextAdViewContainer the ad container of the subordinate {@link RemindTextAdView}
     */
    public void setOuterRemindTextAdViewContainer(FrameLayout remindTextAdViewContainer) {
        this.outerRemindTextAdViewContainer = remindTextAdViewContainer;
        if (this.adBreakProcessor != null) {
            this.adBreakProcessor.setOuterRemindTextAdViewContainer(remindTextAdViewContainer);
        }
    }

    /**
     * @param qoeListener GfpVideoAdQoeListener
     *
     * Specifies the GfpVideoAdQoeListener to be used with an evaluation api.
     */
    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * @param videoAdOptions GfpVideoAdOptions
     *
     * Specifies the setting of the video ad.
     */
    public void setVideoAdOptions(GfpVideoAdOptions videoAdOptions) {
        this.videoAdOptions = videoAdOptions;
        if (this.adBreakProcessor != null) {
            this.adBreakProcessor.setVideoAdOptions(videoAdOptions);
        }
    }

    /**
     * Carries the GfpError that describes why a schedule parameter was rejected.
     */
    @SuppressWarnings("WeakerAccess")
    public static class InvalidVideoAdScheduleParamException extends Exception {

        private final GfpError error;

        public InvalidVideoAdScheduleParamException(@NonNull GfpError error) {
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    public void showLinearAdOverlayUi() {
        if (adBreakProcessor != null) {
            adBreakProcessor.showLinearAdOverlayUi();
        }
    }

    public void showNonLinearAdContainer() {
        if (adBreakProcessor != null) {
            adBreakProcessor.showNonLinearAds();
        }
    }
}
