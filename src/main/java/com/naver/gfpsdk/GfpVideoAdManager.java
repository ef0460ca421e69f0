package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.provider.AdVideoPlayerController;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.Collections;
import java.util.List;

/**
 * Binds one ad request to a host-supplied video player and container. Mediator results come back
 * through the callback methods below and are forwarded to the ad listener and the QoE listener.
 */
public class GfpVideoAdManager implements GfpVideoAd {

    private static final String LOG_TAG = "GfpVideoAdManager";

    @NonNull
    @VisibleForTesting
    public final AdVideoPlayer adVideoPlayer;
    @NonNull
    @VisibleForTesting
    public final FrameLayout uiContainer;
    @VisibleForTesting
    public FrameLayout adContainer;
    @VisibleForTesting
    public AdVideoPlayerController videoPlayerController;
    private final Context context;
    private AdParam adParam;
    @VisibleForTesting
    public VideoAdMediator adMediator;
    @VisibleForTesting
    public VideoAdListener adListener;
    @VisibleForTesting
    public OnStartListener startListener;
    @VisibleForTesting
    public StateLogListener stateLogListener;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public NonLinearAdInfo nonLinearAdInfo;
    @VisibleForTesting
    public GfpVideoAdQoeInfo adQoeInfo;
    @VisibleForTesting
    public GfpVideoAdQoeListener qoeListener;
    @VisibleForTesting
    public GfpVideoAdOptions videoAdOptions;
    @VisibleForTesting
    public AdProviderManager adProviderManager;
    @VisibleForTesting
    public LinearAdType linearAdType = LinearAdType.PRE_ROLL;
    @VisibleForTesting
    public long noticeDurationMillis;
    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    public long playTimeOffsetMillis;


    public GfpVideoAdManager(@NonNull final Context context, @NonNull AdParam adParam,
                             @NonNull final AdVideoPlayer adVideoPlayer, @NonNull FrameLayout adContainer) {
        this.context = context;
        this.adParam = adParam;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        // The SDK draws its overlay into this child view rather than into the host container. That
        // lets setAdContainer move the overlay to another parent without recreating it.
        this.uiContainer = new FrameLayout(context);
        this.adContainer.addView(uiContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        // This is taken from the shared instance at construction. Tests may replace the field
        // before loadAd.
        this.adProviderManager = AdProviderManager.getInstance();
    }

    public GfpVideoAdManager(@NonNull final Context context, @NonNull AdParam adParam,
                             @NonNull final AdVideoPlayer adVideoPlayer, @NonNull FrameLayout adContainer,
                             @NonNull LinearAdType linearAdType, long playTimeOffsetMillis) {
        this(context, adParam, adVideoPlayer, adContainer);
        this.linearAdType = linearAdType;
        this.playTimeOffsetMillis = playTimeOffsetMillis;
    }

    /**
     * Called by the mediator once an ad is ready. A null controller is accepted; playback calls
     * then become no-ops.
     */
    public void successToLoad(AdVideoPlayerController adVideoPlayerController, GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "successToLoad");
        this.videoPlayerController = adVideoPlayerController;

        if (this.videoPlayerController != null) {
            this.nonLinearAdInfo = this.videoPlayerController.getNonLinearAdInfo();
        }

        // The placement type is stamped from linearAdType before any listener sees the info.
        // adQoeInfo is kept only when non-null, so a null here leaves the previous value in place.
        if (adQoeInfo != null) {
            adQoeInfo.setPlacementType(this.linearAdType.name());
            this.adQoeInfo = adQoeInfo;
        }

        if (adListener != null) {
            adListener.onAdLoaded(this);
        }

        // This passes the parameter, not the field, so the QoE listener can receive null.
        if (qoeListener != null) {
            qoeListener.onAdLoaded(adQoeInfo);
        }
    }

    /**
     * Load failures and playback errors (adError) reach the same onError callbacks. Listeners
     * cannot tell them apart from this class.
     */
    public void failedToLoad(GfpError error) {
        GfpLogger.e(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }
        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }

    public void successToLog(@NonNull String loggedUrl) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(loggedUrl);
        }
    }

    public void failedToLog(@NonNull String failedUrl, @NonNull String message) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(failedUrl, message);
        }
    }

    public void changedState(@NonNull StateLogCreator.StateLog state) {
        if (stateLogListener != null) {
            stateLogListener.onChangedStateLog(state);
        }
    }

    public void adStarted(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adStarted");
        if (adListener != null) {
            adListener.onAdStarted(this);
        }
        if (qoeListener != null) {
            qoeListener.onAdStarted(adQoeInfo);
        }
    }

    public void adResumed(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adResumed");
        if (qoeListener != null) {
            qoeListener.onAdResumed(adQoeInfo);
        }
    }

    public void adPaused(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adPaused");
        if (qoeListener != null) {
            qoeListener.onAdPaused(adQoeInfo);
        }
    }

    public void adSkipped(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adSkipped");
        if (qoeListener != null) {
            qoeListener.onAdSkipped(adQoeInfo);
        }
    }

    public void adClicked(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
        if (qoeListener != null) {
            qoeListener.onAdClicked(adQoeInfo);
        }
    }

    public void adCompleted(GfpVideoAdQoeInfo adQoeInfo) {
        GfpLogger.d(LOG_TAG, "adCompleted");
        if (adListener != null) {
            adListener.onAdCompleted(this);
        }
        if (qoeListener != null) {
            qoeListener.onAdCompleted(adQoeInfo);
        }
    }

    public void adError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, error);
        }
        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }

    public void setEventUrlLogListener(@Nullable EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setVideoAdOptions(@Nullable GfpVideoAdOptions videoAdOptions) {
        this.videoAdOptions = videoAdOptions;
    }

    /**
     * The stored options are updated in place on every call. The player, UI container and linear
     * type always come from this manager and override any values the caller set.
     */
    @VisibleForTesting
    public GfpVideoAdOptions getVideoAdOptions() {
        // When no options were supplied, defaults are created and kept, so later calls reuse the
        // same instance.
        if (videoAdOptions == null) {
            videoAdOptions = new GfpVideoAdOptions();
        }
        videoAdOptions.setAdVideoPlayer(adVideoPlayer);
        videoAdOptions.setAdUiContainer(uiContainer);
        videoAdOptions.setLinearAdType(linearAdType);

        return videoAdOptions;
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        if (adMediator != null) {
            return adMediator.getAdProviderName();
        }
        return null;
    }

    @Override
    public GfpVideoAdQoeInfo getAdQoeInfo() {
        return adQoeInfo;
    }

    @Override
    public List<GfpError> getErrorList() {
        // This returns an empty list rather than null before any load has happened.
        return adMediator != null ? adMediator.getErrorList() : Collections.<GfpError>emptyList();
    }

    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        return videoPlayerController != null ? videoPlayerController.getVideoMediaInfo() : null;
    }

    @Override
    public String getLoudnessInfo() {
        return videoPlayerController != null ? videoPlayerController.getLoudnessInfo() : null;
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAdInfo;
    }

    @Override
    public long getNoticeDurationMillis() {
        return noticeDurationMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public long getTimeOffsetMillis() {
        return playTimeOffsetMillis;
    }

    /**
     * The start listener is notified even when playback does not begin. That covers hasToStart
     * being false and the case where no ad has loaded.
     */
    @Override
    public void start(boolean hasToStart) {
        if (startListener != null) {
            startListener.onStart(hasToStart);
        }

        if (videoPlayerController != null && hasToStart) {
            videoPlayerController.start();
        } else {
            GfpLogger.d(LOG_TAG, "start - 'videoPlayerController != null' is " + (videoPlayerController != null) + ", enabled = " + hasToStart);
        }
    }

    @Override
    public void resume() {
        if (videoPlayerController != null) {
            videoPlayerController.resume();
        }
    }

    @Override
    public void pause() {
        if (videoPlayerController != null) {
            videoPlayerController.pause();
        }
    }

    @Override
    public void showOverlayUi() {
        if (videoPlayerController != null) {
            videoPlayerController.showOverlayUi();
        }
    }

    @Override
    public void hideOverlayUi() {
        if (videoPlayerController != null) {
            videoPlayerController.hideOverlayUi();
        }
    }

    /**
     * Both the info and its view may be absent. In either case this only logs a warning and
     * returns.
     */
    @Override
    public void showNonLinearAd(GfpNonLinearAdView.ContainerType type) {
        if (nonLinearAdInfo == null) {
            GfpLogger.w(LOG_TAG, "nonLinearAdInfo is null.");
            return;
        }
        GfpNonLinearAdView adView = nonLinearAdInfo.getView();
        if (adView == null) {
            GfpLogger.w(LOG_TAG, "GfpNonLinearAdView is null.");
            return;
        }
        adView.show(type);
    }

    /**
     * Passing the current container again does nothing. Passing null detaches the overlay and
     * leaves it unparented until a non-null container is set.
     */
    public void setAdContainer(FrameLayout frameLayout) {
        if (adContainer == frameLayout) {
            return;
        }
        if (adContainer != null) {
            // The overlay must be removed from the old parent first. Adding a view that still has
            // a parent throws IllegalStateException.
            adContainer.removeView(uiContainer);
        }
        adContainer = frameLayout;
        if (adContainer != null) {
            adContainer.addView(uiContainer, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        }
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    public void setStateLogListener(StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    public void setOnStartListener(@NonNull OnStartListener startListener) {
        this.startListener = startListener;
    }

    public void setNoticeDurationMillis(long durationMillis) {
        this.noticeDurationMillis = durationMillis;
    }

    public void setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Each load tears down the previous mediator and controller first, so only one request is
     * active. The old mediator reference is then replaced.
     */
    public void loadAd() {
        destroy();
        this.adMediator = new VideoAdMediator(context, adParam, this);
        // Adapters come from the provider manager. The options passed here always carry this
        // manager's player and UI container.
        this.adMediator.loadAd(adProviderManager.getVideoAdAdapters(), getVideoAdOptions());
    }

    public boolean handleClick(@NonNull String... clickTrackingUrl) {
        // Returns false when no ad listener is set. In that case the click is left to default
        // handling.
        return adListener != null && adListener.handleClick(this, clickTrackingUrl);
    }

    /**
     * This does not detach uiContainer and does not clear nonLinearAdInfo or adQoeInfo. Getters
     * keep returning the last loaded values.
     */
    public void destroy() {
        if (adMediator != null) {
            adMediator.destroy();
        }
        if (videoPlayerController != null) {
            videoPlayerController = null;
        }
    }

    public interface OnStartListener {

        void onStart(boolean hasToStart);
    }
}
