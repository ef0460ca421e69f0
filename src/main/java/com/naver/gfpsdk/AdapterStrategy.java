package com.naver.gfpsdk;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.provider.GfpAdAdapter;

/**
 * It serves to request an ad through the {@link GfpAdAdapter} with offering the listener.
 * It is used for understanding and strategy flexibility of the requesting ad.
 * It could have not reference in UI if possible.
 */
public abstract class AdapterStrategy<T extends GfpAdAdapter> implements AdapterLogListener {
    public final T adapter;
    public AdapterProcessorListener adapterProcessorListener;

    public AdapterStrategy(@NonNull T adapter) {
        this.adapter = adapter;
    }

    /**
     * Subclasses must call super so the adapter gets destroyed.
     */
    @CallSuper
    public void destroy() {
        adapter.destroy();
    }

    public final String getAdProviderName() {
        return adapter.getAdProviderName();
    }

    public final GfpAdAdapter getAdapter() {
        return adapter;
    }

    /**
     * Subclasses must call super first so the adapter's state logs reach this strategy, and the
     * listener is set before loading starts.
     */
    @CallSuper
    public void requestAd(@NonNull AdapterProcessorListener adapterProcessorListener) {
        adapter.setAdapterLogListener(this);
        this.adapterProcessorListener = adapterProcessorListener;
    }
}
