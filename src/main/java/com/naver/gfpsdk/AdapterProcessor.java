package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.provider.GfpAdAdapter;

/**
 * 광고 요청을 수행하는 adapter를 가지고 있는 클래스
 * <p>
 * - processor는 광고 요청 본연의 로직을 수행한다. 따라서 만일 광고 요청 이외의 로직(예: 사이즈에 따른 분기)을 수행할 경우 주의가 필요하다.
 */
public final class AdapterProcessor {

    @VisibleForTesting
    public AdapterStrategy<? extends GfpAdAdapter> adapterStrategy;
    public GfpAdAdapter adapter;
    public String adProviderName;
    public final AdapterProcessorListener listener;

    public AdapterProcessor(@NonNull AdapterProcessorListener listener) {
        this.listener = listener;
    }

    /**
     * Destroys the current adapter and drops it; the get methods and requestAd become no-ops until
     * a new strategy is set.
     */
    public final void cancel() {
        if (adapterStrategy != null) {
            adapterStrategy.destroy();
        }
        this.adapterStrategy = null;
    }

    @Nullable
    public final String getAdProviderName() {
        return adapterStrategy != null ? adapterStrategy.getAdProviderName() : null;
    }

    @Nullable
    public final GfpAdAdapter getAdapter() {
        return adapterStrategy != null ? adapterStrategy.getAdapter() : null;
    }

    /**
     * Does nothing when no strategy is set.
     */
    public final void requestAd() {
        if (adapterStrategy != null) {
            adapterStrategy.requestAd(listener);
        }
    }

    /**
     * Destroys any previous strategy first, so only one adapter is ever live.
     */
    public final void setAdapterStrategy(@NonNull AdapterStrategy<? extends GfpAdAdapter> adapterStrategy) {
        if (this.adapterStrategy != null) {
            this.adapterStrategy.destroy();
        }
        this.adapterStrategy = adapterStrategy;
    }
}
