package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.Collections;
import java.util.List;

public class GfpNativeAdImpl extends GfpNativeAd {

    public interface RequestListener {
        void onSuccessToLoad(GfpNativeAd gfpNativeAd);

        void onFailedToLoad(GfpError gfpError);
    }

    private static final String LOG_TAG =
            GfpNativeAdImpl.class.getSimpleName();

    private final Context context;
    private final AdParam adParam;
    /**
     * The listeners, mediator and mapper are public only for tests; production code uses the
     * setters.
     */
    @VisibleForTesting
    public NativeAdEventListener eventListener;
    @VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    public NativeAdMediator adMediator;
    @VisibleForTesting
    public StateLogListener stateLogListener;
    @VisibleForTesting
    public GfpNativeAdMapper adMapper;
    @VisibleForTesting
    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public RequestListener requestListener;

    @VisibleForTesting
    public final AdProviderManager adProviderManager;

    /**
     * Stays 0 until setTimeoutMillis is called.
     */
    @VisibleForTesting
    public long timeoutMillis;

    public GfpNativeAdImpl(@NonNull Context context,
                           @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.adProviderManager = AdProviderManager.getInstance();
    }

    @Override
    public RenderType getRenderType() {
        if (adMapper != null) {
            return adMapper.getRenderType();
        }
        return null;
    }

    public boolean handleClick(@NonNull String... assets) {
        if (eventListener != null) {
            return eventListener.handleClick(this, assets);
        }
        return false;
    }

    @Override
    public void setEventListener(NativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    @Override
    public AdParam getAdParam() {
        return this.adParam;
    }

    public void setStateLogListener(StateLogListener listener) {
        this.stateLogListener = listener;
    }

    //
    // Start Mediator  Listener Forwarding
    //
    public void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (eventListener != null) {
            eventListener.onAdClicked(this);
        }
    }

    public void adError(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage());

        if (eventListener != null) {
            eventListener.onError(this, error);
        }
    }

    public void adImpression() {
        GfpLogger.d(LOG_TAG, "adImpression");
        if (eventListener != null) {
            eventListener.onAdImpression(this);
        }
    }

    public void changedState(StateLogCreator.StateLog stateLog) {
        if (stateLogListener != null) {
            stateLogListener.onChangedStateLog(stateLog);
        }
    }

    public void failedToLoad(GfpError error) {
        GfpLogger.e(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage());
        if (requestListener != null) {
            requestListener.onFailedToLoad(error);
        }
    }

    public void failedToLog(String url, String message) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLogEvent(url, message);
        }
    }

    /**
     * The mapper is stored before the listener runs, so getters called from the callback already
     * see the loaded ad.
     */
    public void successToLoad(GfpNativeAdMapper adMapper) {
        GfpLogger.d(LOG_TAG, "successToLoad");
        this.adMapper = adMapper;
        if (requestListener != null) {
            requestListener.onSuccessToLoad(this);
        }
    }

    public void successToLog(String url) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLogEvent(url);
        }
    }
    //
    // End  Mediator  Listener Forwarding
    //

    public void setNativeAdOptions(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    @NonNull
    public GfpNativeAdOptions getNativeAdOptions() {
        if (nativeAdOptions == null) {
            nativeAdOptions = new GfpNativeAdOptions.Builder()
                    .setAdChoicePlacement(1)
                    .setHasMediaView(true)
                    .setActiveViewImpressionType(ActiveViewImpressionType.IMP_50P_1S)
                    .build();
        }
        return nativeAdOptions;
    }

    public void setRequestListener(@NonNull RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Any earlier mediator is destroyed before a new one replaces it, so reloading never leaves
     * two requests running for this object.
     */
    public void loadAd() {
        destroy();
        adMediator = new NativeAdMediator(context, adParam, this);
        adMediator.loadAd(adProviderManager.getNativeAdAdapters(), getNativeAdOptions());
    }

    @Override
    public boolean isAdInvalidated() {
        // No mapper yet counts as invalidated, so an ad that has not loaded is never treated as
        // usable.
        if (adMapper != null) {
            return adMapper.isAdInvalidated();
        }
        return true;
    }

    @Override
    public String getAdProviderName() {
        if (adMediator != null) {
            return adMediator.getAdProviderName();
        }
        return null;
    }

    @Override
    public void destroy() {
        if (adMediator != null) {
            adMediator.destroy();
        }
    }

    /**
     * Empty, not null, when no load has started.
     */
    @Override
    public List<GfpError> getErrorList() {
        if (adMediator != null) {
            return adMediator.getErrorList();
        }
        return Collections.emptyList();
    }

    @Override
    public String getTitle() {
        if (adMapper != null) {
            return adMapper.getTitle();
        }
        return null;
    }

    @Override
    public String getBody() {
        if (adMapper != null) {
            return adMapper.getBody();
        }
        return null;
    }

    @Override
    public Image getImage() {
        if (adMapper != null) {
            return adMapper.getImage();
        }
        return null;
    }

    @Override
    public Image getIcon() {
        if (adMapper != null) {
            return adMapper.getIcon();
        }
        return null;
    }

    @Override
    public String getAdvertiserName() {
        if (adMapper != null) {
            return adMapper.getAdvertiserName();
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        if (adMapper != null) {
            return adMapper.getCallToAction();
        }
        return null;
    }

    @Override
    public String getSocialContext() {
        if (adMapper != null) {
            return adMapper.getSocialContext();
        }
        return null;
    }

    @Override
    public GfpNativeAdMapper getAdMapper() {
        return adMapper;
    }

    @Override
    public Object getOriginalNativeAd() {
        if (adMapper != null) {
            return adMapper.getNativeAd();
        }
        return null;
    }
}
