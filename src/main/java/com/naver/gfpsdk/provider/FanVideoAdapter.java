package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InstreamVideoAdListener;
import com.facebook.ads.InstreamVideoAdView;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;

import java.security.InvalidParameterException;

/**
 * Instream video adapter backed by the Facebook Audience Network SDK.
 */
@Provider(type = CreativeType.VIDEO, value = RenderType.FAN)
public class FanVideoAdapter extends GfpVideoAdAdapter {

    public static final String LOG_TAG = "FanVideoAdapter";

    public static final String PLACEMENT_TYPE_PRE = "pre";

    /**
     * Screen density read once, when the class loads.
     */
    public static final double DENSITY;

    static {
        DENSITY = Resources.getSystem().getDisplayMetrics().density;
    }

    @VisibleForTesting
    public String placementId;
    @VisibleForTesting
    public InstreamVideoAdView adView;
    @VisibleForTesting
    public FanVideoPlayerController adVideoPlayerController;
    @VisibleForTesting
    public FanVideoState fanVideoState;
    @VisibleForTesting
    public GfpVideoAdQoeInfo qoeInfo;
    @VisibleForTesting
    public FanPlayerCallback playerCallback;
    @VisibleForTesting
    public Bundle saveInstanceState = null;

    public FanVideoAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel adInfo, @NonNull EventReporter eventReporter, @NonNull Bundle extraDataBundle) {
        super(context, adParam, adInfo, eventReporter, extraDataBundle);
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        try {
            this.placementId = FanUtils.getPlacementId(adInfo.getSdkRequestInfo());
        } catch (InvalidParameterException e) {
            throw new InvalidParamException(e.getMessage());
        }
    }

    @Override
    public void onRequestAd() {
        // The state is set before initialization starts, because the load callback only accepts a
        // load in INIT.
        this.fanVideoState = FanVideoState.INIT;

        FanInitializer.getInstance().initialize(context, new FanInitializer.FanInitializedListener() {
            @Override
            public void onInitializeError(String errorMessage) {
                GfpLogger.e(LOG_TAG, "Failed to initialize: %s", errorMessage);
                fanVideoState = FanVideoState.ERROR;
                GfpError error = new GfpError(GfpErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", errorMessage);
                adError(error);
            }

            @Override
            public void onInitializeSuccess() {
                createAndLoadAd();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        fanVideoState = FanVideoState.DESTROYED;

        // Detaching the callback stops later pause or resume events from touching the destroyed
        // view.
        if (videoAdOptions.getAdVideoPlayer() != null && playerCallback != null) {
            videoAdOptions.getAdVideoPlayer().removePlayerCallback(playerCallback);
        }

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (videoAdOptions.getAdUiContainer() != null) {
            videoAdOptions.getAdUiContainer().removeAllViews();
        }
        adVideoPlayerController = null;
        qoeInfo = null;
    }

    @Override
    public AdVideoPlayerController getPlayerController() {
        return adVideoPlayerController;
    }

    @Override
    public GfpVideoAdQoeInfo getQoeInfo() {
        return qoeInfo;
    }

    /**
     * Must run after SDK initialization. The ad size is the container's measured pixel size divided
     * by density, so a container measured as 0x0 gives a 0x0 size. For example, 360x200 at density 2
     * gives 180x100.
     */
    @VisibleForTesting
    public void createAndLoadAd() {
        playerCallback = new FanPlayerCallback();
        videoAdOptions.getAdVideoPlayer().addPlayerCallback(playerCallback);
        adVideoPlayerController = new FanVideoPlayerController();

        adView = new InstreamVideoAdView(context, placementId,
                new AdSize((int) (videoAdOptions.getAdUiContainer().getMeasuredWidth() / DENSITY),
                        (int) (videoAdOptions.getAdUiContainer().getMeasuredHeight() / DENSITY)));
        AdSettings.setTestMode(FanUtils.isTestMode());
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new FanInstreamVideoAdListener())
                .build());
        adRequested();
    }

    /**
     * Only in INIT or LOADED: saves the view state and detaches the view so resume() can rebuild
     * it.
     */
    @VisibleForTesting
    public void stop() {
        if (fanVideoState == FanVideoState.INIT || fanVideoState == FanVideoState.LOADED) {
            if (adView != null) {
                saveInstanceState = adView.getSaveInstanceState();

                if (videoAdOptions.getAdUiContainer() != null) {
                    videoAdOptions.getAdUiContainer().removeView(adView);
                }
            } else {
                GfpLogger.w(LOG_TAG, "InstreamVideoAdView is null.");
            }
        }
    }

    /**
     * Reattaches an existing view. If there is none, rebuilds it from the saved state and reloads
     * it; that second load reaches onAdLoaded in LOADED and is shown again.
     */
    @VisibleForTesting
    public void resume() {
        if (fanVideoState == FanVideoState.INIT || fanVideoState == FanVideoState.LOADED) {
            if (adView != null) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (videoAdOptions.getAdUiContainer() != null) {
                    videoAdOptions.getAdUiContainer().addView(adView);
                } else {
                    GfpLogger.w(LOG_TAG, "There is no available adContainer.");
                }
            } else {
                if (saveInstanceState != null) {
                    adView = new InstreamVideoAdView(context, saveInstanceState);
                    AdSettings.setTestMode(FanUtils.isTestMode());
                    adView.loadAd(adView.buildLoadAdConfig()
                            .withAdListener(new FanInstreamVideoAdListener())
                            .build());
                } else {
                    GfpLogger.w(LOG_TAG, "There is no available InstreamVideoAdView.");
                }
            }
        }
    }

    @VisibleForTesting
    public class FanInstreamVideoAdListener implements InstreamVideoAdListener {

        @VisibleForTesting
        public GfpError convertErrorCode(AdError error) {
            GfpError gfpError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_UNSPECIFIED_ERROR");
            if (error != null) {
                GfpErrorType type = GfpErrorType.VIDEO_ERROR;
                EventTrackingStatType eventTrackingStatType = EventTrackingStatType.ERROR;
                if (error.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    type = GfpErrorType.LOAD_NO_FILL_ERROR;
                    eventTrackingStatType = EventTrackingStatType.NO_FILL;
                }
                gfpError = new GfpError(type, String.valueOf(error.getErrorCode()), error.getErrorMessage());
                gfpError.setStat(eventTrackingStatType);
            }
            return gfpError;
        }

        @Override
        public void onAdClicked(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdClicked");
            adClicked();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The first load reports adLoaded; a later load while LOADED comes from resume() and
            // is shown at once. A load in any other state is an error.
            if (fanVideoState == FanVideoState.INIT) {
                GfpLogger.d(LOG_TAG, "onAdLoaded");
                fanVideoState = FanVideoState.LOADED;

                qoeInfo = new GfpVideoAdQoeInfo();
                qoeInfo.setProvider(RenderType.FAN.getRenderTypeName());
                qoeInfo.setPlacementType(PLACEMENT_TYPE_PRE);
                adLoaded();
            } else if (fanVideoState == FanVideoState.LOADED) { //auto restart
                adVideoPlayerController.showAd(true); //reloaded from the saved state, so the invalidation check is skipped
            } else {
                fanVideoState = FanVideoState.ERROR;
                GfpLogger.w(LOG_TAG, "Ad loaded under abnormal state.");
                GfpError error = new GfpError(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_FAN_VIDEO_AD_INVALID_START_BEFORE_PLAY", "Ad loaded under abnormal state.");
                error.setStat(EventTrackingStatType.ERROR);
                adError(error);
            }
        }

        @Override
        public void onError(Ad ad, AdError error) {
            GfpLogger.d(LOG_TAG, "onError: " + error.getErrorMessage());
            fanVideoState = FanVideoState.ERROR;
            adError(convertErrorCode(error));
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            GfpLogger.d(LOG_TAG, "onLoggingImpression");
            // The impression callback counts as both the start and the viewable impression.
            adStarted();
            adViewableImpression();
        }

        @Override
        public void onAdVideoComplete(Ad ad) {
            GfpLogger.d(LOG_TAG, "onAdVideoComplete");
            fanVideoState = FanVideoState.COMPLETED;
            adCompleted();
        }
    }

    /**
     * Forwards the player's pause and resume to this adapter's stop() and resume(); all other
     * events are ignored.
     */
    @VisibleForTesting
    public class FanPlayerCallback implements AdVideoPlayer.PlayerCallback {
        @Override
        public void onPlay() {
            GfpLogger.w(LOG_TAG, "onPlay() does nothing.");
        }

        @Override
        public void onError() {
            GfpLogger.w(LOG_TAG, "onLoadError() does nothing.");
        }

        @Override
        public void onPause() {
            stop();
        }

        @Override
        public void onResume() {
            resume();
        }

        @Override
        public void onCompleted() {
            GfpLogger.w(LOG_TAG, "onCompleted() does nothing.");
        }
    }

    @VisibleForTesting
    public enum FanVideoState {
        INIT, LOADED, COMPLETED, ERROR, DESTROYED,;
    }

    @VisibleForTesting
    public class FanVideoPlayerController implements AdVideoPlayerController {

        @VisibleForTesting
        public boolean videoStarted;

        @VisibleForTesting
        public void showAd(boolean skipInvalidatedCheck) {
            if (adView == null) {
                fanVideoState = FanVideoState.ERROR;
                GfpError error = new GfpError(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_FAN_VIDEO_AD_INVALID_START_BEFORE_PLAY", "adView is null.");
                adError(error);

            } else if (!adView.isAdLoaded()) {
                fanVideoState = FanVideoState.ERROR;
                GfpError error = new GfpError(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_FAN_VIDEO_AD_INVALID_START_BEFORE_PLAY", "adView is not loaded.");
                adError(error);

            } else if (!skipInvalidatedCheck && adView.isAdInvalidated()) {
                fanVideoState = FanVideoState.ERROR;
                GfpError error = new GfpError(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_FAN_VIDEO_AD_INVALID_START_BEFORE_PLAY", "adView is invalidate.");
                adError(error);

            } else if (videoAdOptions.getAdUiContainer() == null) {
                fanVideoState = FanVideoState.ERROR;
                GfpError error = new GfpError(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_FAN_VIDEO_AD_INVALID_START_BEFORE_PLAY", "adContainer is null.");
                adError(error);

            } else {
                adRequestedToStart();
                videoStarted = true;
                videoAdOptions.getAdUiContainer().removeAllViews();
                videoAdOptions.getAdUiContainer().addView(adView);
                adView.show();
            }
        }

        @Override
        public void start() {
            showAd(false);
        }

        @Override
        public void resume() {
            FanVideoAdapter.this.resume();
        }

        @Override
        public void pause() {
            FanVideoAdapter.this.stop();
        }

        @Override
        public boolean hasVideoStarted() {
            return videoStarted;
        }
    }
}
