package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.provider.NativeAdapterListener;
import com.naver.gfpsdk.util.StateLogCreator;

/**
 * Bridges adapter callbacks to the native ad object and to the processor listener. Every callback
 * updates nativeAdImpl first, then forwards to the listener, which may still be null before
 * requestAd.
 */
public final class NativeAdapterStrategy extends AdapterStrategy<GfpNativeAdAdapter> implements NativeAdapterListener {
    private final GfpNativeAdOptions nativeAdOptions;
    private final GfpNativeAdImpl nativeAdImpl;

    public NativeAdapterStrategy(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdOptions nativeAdOptions, @NonNull GfpNativeAdImpl nativeAdImpl) {
        super(adapter);
        this.nativeAdOptions = nativeAdOptions;
        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    public void requestAd(@NonNull AdapterProcessorListener adapterProcessorListener) {
        // The base call must run first so the listener is in place before the adapter can call
        // back into this object.
        super.requestAd(adapterProcessorListener);
        adapter.requestAd(nativeAdOptions, this);
    }

    @Override
    public boolean handleClick(@NonNull GfpNativeAdAdapter adapter, @NonNull String... arguments) {
        // The ad object is asked first. Because of the short-circuit, the processor listener is
        // consulted only when the ad object did not handle the click.
        boolean isHandled = nativeAdImpl.handleClick(arguments);
        if (adapterProcessorListener != null) {
            isHandled = isHandled || adapterProcessorListener.handleClick(arguments);
        }
        return isHandled;
    }

    @Override
    public final void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        nativeAdImpl.adClicked();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        nativeAdImpl.adImpression();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpNativeAdMapper adMapper) {
        // The mapper is handed to nativeAdImpl before the listener sees it, so a listener reading
        // the ad gets loaded data.
        nativeAdImpl.successToLoad(adMapper);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(nativeAdImpl);
        }
    }

    @Override
    public final void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog) {
        nativeAdImpl.changedState(stateLog);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedState(stateLog);
        }
    }

    /**
     * A load failure is only forwarded; nativeAdImpl is not told, unlike the start-error path
     * below.
     */
    @Override
    public final void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(gfpError);
        }
    }

    @Override
    public final void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
        nativeAdImpl.adError(gfpError);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(gfpError);
        }
    }
}
