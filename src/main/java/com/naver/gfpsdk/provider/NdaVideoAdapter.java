package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.List;

/**
 * Registered for VIDEO creatives rendered as NDA_VIDEO. Receives player controller callbacks and
 * forwards each to the matching base adapter event.
 */
@Provider(type = CreativeType.VIDEO, value = RenderType.NDA_VIDEO)
public class NdaVideoAdapter extends GfpVideoAdAdapter implements VideoPlayerControllerListener {

    private static final String LOG_TAG = "NdaVideoAdapter";

    @VisibleForTesting
    public String adm;

    @VisibleForTesting
    public NdaVideoPlayerController adVideoPlayerController;

    @VisibleForTesting
    public GfpVideoAdQoeInfo qoeInfo;

    public NdaVideoAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull AdModel ad, @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    @Override
    public void onCheckAndSetAdParam() throws InvalidParamException {
        super.onCheckAndSetAdParam();
        adm = adInfo.getAdm();
        if (StringUtils.isBlank(adm)) {
            throw new InvalidParamException("Adm is blank.");
        }
    }

    @Override
    public void onRequestAd() {
        // A new controller is built per request and starts loading adm before adRequested() is
        // reported.
        NdaVideoPlayerWithAdPlayback ndaVideoPlayerWithAdPlayback = new NdaVideoPlayerWithAdPlayback();
        adVideoPlayerController = new NdaVideoPlayerController(
            context,
            ad,
            ndaVideoPlayerWithAdPlayback,
            videoAdOptions,
            extraParameters,
            eventReporter,
            this
        );
        adVideoPlayerController.requestAndPlayAds(adm);
        adRequested();
    }

    @Override
    public AdVideoPlayerController getPlayerController() {
        // Null before onRequestAd and after destroy.
        return adVideoPlayerController;
    }

    @Override
    public GfpVideoAdQoeInfo getQoeInfo() {
        return qoeInfo;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field makes a second destroy skip the controller instead of destroying it
        // again.
        if (adVideoPlayerController != null) {
            adVideoPlayerController.destroy();
            adVideoPlayerController = null;
        }
        qoeInfo = null;
    }

    @Override
    public void onAdLoaded(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "onAdLoaded");
        // Stored before adLoaded() so getQoeInfo() already returns it when the load is reported.
        this.qoeInfo = qoeInfo;
        adLoaded();
    }

    @Override
    public void onError(GfpError error) {
        GfpLogger.e(LOG_TAG, "onError");
        adError(error);
    }

    @Override
    public void onAdRequestedToStart() {
        GfpLogger.d(LOG_TAG, "onAdRequestedToStart");
        // Attach is reported before the start request.
        adAttached();
        adRequestedToStart();
    }

    @Override
    public void onAdStarted() {
        GfpLogger.d(LOG_TAG, "onAdStarted");
        adStarted();
    }

    @Override
    public void onAdCompleted() {
        GfpLogger.d(LOG_TAG, "onAdCompleted");
        adCompleted();
    }

    @Override
    public void onAdPaused() {
        GfpLogger.d(LOG_TAG, "onAdPaused");
        adPaused();
    }

    @Override
    public void onAdResumed() {
        GfpLogger.d(LOG_TAG, "onAdResumed");
        adResumed();
    }

    @Override
    public void onAdSkipped() {
        GfpLogger.d(LOG_TAG, "onAdSkipped");
        adSkipped();
    }

    @Override
    public void onAdClicked() {
        GfpLogger.d(LOG_TAG, "onAdClicked");
        adClicked();
    }

    @Override
    public void onAdViewableImpression() {
        GfpLogger.d(LOG_TAG, "onAdViewableImpression");
        adViewableImpression();
    }

    @Override
    public void handleClick(String clickTrackingUrl, String clickUrlList) {
        GfpLogger.e(LOG_TAG, "handleClick");
        if (StringUtils.isNotBlank(clickTrackingUrl)) {
            List<String> clickUrlArray = StringUtils.split(clickUrlList, ",");
            if (getAdapterListener().handleClick(this, clickTrackingUrl)) {
                if (!CollectionUtils.isEmpty(clickUrlArray)) {
                    for (String clickUrl : clickUrlArray) {
                        if (StringUtils.isNotBlank(clickUrl)) {
                            eventReporter.reportUrlEvent(clickUrl);
                        }
                    }
                }
                adClicked();
            }
        }
    }

}
