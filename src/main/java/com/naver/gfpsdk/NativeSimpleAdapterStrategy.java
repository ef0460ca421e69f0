package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdMapper;
import com.naver.gfpsdk.provider.NativeSimpleAdapterListener;
import com.naver.gfpsdk.util.StateLogCreator;

/**
 * Same bridge as the full native strategy, but the simple ad object receives only the mapper.
 * Clicks, impressions, state changes and errors go to the listener alone.
 */
public final class NativeSimpleAdapterStrategy extends AdapterStrategy<GfpNativeSimpleAdAdapter> implements NativeSimpleAdapterListener {
    private final GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    private final GfpNativeSimpleAdImpl nativeSimpleAdImpl;

    public NativeSimpleAdapterStrategy(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions, @NonNull GfpNativeSimpleAdImpl nativeSimpleAdImpl) {
        super(adapter);
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.nativeSimpleAdImpl = nativeSimpleAdImpl;
    }

    @Override
    public void requestAd(@NonNull AdapterProcessorListener adapterProcessorListener) {
        // The base call must run before the adapter request so that a synchronous callback finds
        // the listener set.
        super.requestAd(adapterProcessorListener);
        adapter.requestAd(nativeSimpleAdOptions, this);
    }

    @Override
    public boolean handleClick(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull String... arguments) {
        // With no listener yet, a click is reported as not handled.
        boolean isHandled = false;
        if (adapterProcessorListener != null) {
            isHandled = adapterProcessorListener.handleClick(arguments);
        }
        return isHandled;
    }

    @Override
    public final void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpNativeSimpleAdMapper adMapper) {
        // The mapper must be set before onSuccessToLoad, because the listener receives
        // nativeSimpleAdImpl itself.
        nativeSimpleAdImpl.setAdMapper(adMapper);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(nativeSimpleAdImpl);
        }
    }

    @Override
    public final void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedState(stateLog);
        }
    }

    @Override
    public final void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError gfpError) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(gfpError);
        }
    }

    @Override
    public final void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError gfpError) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(gfpError);
        }
    }
}
