package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Thin wrapper over UnifiedAdApi. All configuration happens in the Builder before build().
 */
public class GfpAdLoader {

    @VisibleForTesting
    public final UnifiedAdApi unifiedAdApi;
    /**
     * Can still be null when loadAd runs, because the setter is optional. It is passed through to
     * UnifiedAdApi unchanged.
     */
    private GfpDedupeManager.AdCallListener adCallListener;

    /**
     * Cancelling destroys the underlying UnifiedAdApi rather than only stopping the current
     * request.
     */
    public void cancel() {
        unifiedAdApi.destroy();
    }

    public AdParam getAdParam() {
        return unifiedAdApi.getAdParam();
    }

    public void loadAd() {
        unifiedAdApi.loadAd(adCallListener);
    }

    public void setAdCallListener(@NonNull GfpDedupeManager.AdCallListener adCallListener) {
        this.adCallListener = adCallListener;
    }

    private GfpAdLoader(@NonNull UnifiedAdApi unifiedAdApi) {
        this.unifiedAdApi = unifiedAdApi;
    }

    /**
     * Loads with the given parameters in place of the ones supplied to the Builder.
     */
    public void loadAd(@NonNull AdParam adParam) {
        this.unifiedAdApi.loadAd(adParam, adCallListener);
    }

    public static class Builder {
        @VisibleForTesting
        public final UnifiedAdApi unifiedAdApi;

        /**
         * The UnifiedAdApi is created here, so every with* call configures that same instance.
         * Calling build() twice yields loaders that share it.
         */
        public Builder(@NonNull Context context, @NonNull AdParam adParam) {
            unifiedAdApi = new UnifiedAdApi(context, adParam);
        }

        public GfpAdLoader build() {
            return new GfpAdLoader(unifiedAdApi);
        }

        public Builder withAdListener(@NonNull AdEventListener adEventListener) {
            unifiedAdApi.setAdEventListener(adEventListener);
            return this;
        }

        /**
         * Uses default banner options.
         */
        public Builder withBannerAd(@NonNull GfpBannerAd.OnBannerAdViewLoadedListener onBannerAdViewLoadedListener) {
            return withBannerAd(new GfpBannerAdOptions.Builder().build(), onBannerAdViewLoadedListener);
        }

        public Builder withNativeAd(@NonNull GfpNativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return withNativeAd(new GfpNativeAdOptions.Builder().build(), onNativeAdLoadedListener);
        }

        public Builder withNativeSimpleAd(@NonNull GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener onNativeAdLoadedListener) {
            return withNativeSimpleAd(new GfpNativeSimpleAdOptions.Builder().build(), onNativeAdLoadedListener);
        }

        /**
         * Must be at least 0; the value is in milliseconds.
         */
        public Builder withTimeoutMillis(@IntRange(from = 0) long timeTimeoutMillis) {
            unifiedAdApi.setTimeoutMillis(timeTimeoutMillis);
            return this;
        }

        public Builder withBannerAd(@NonNull GfpBannerAdOptions gfpBannerAdOptions, @NonNull GfpBannerAd.OnBannerAdViewLoadedListener onBannerAdViewLoadedListener) {
            unifiedAdApi.setBannerAd(gfpBannerAdOptions, onBannerAdViewLoadedListener);
            return this;
        }

        public Builder withNativeAd(@NonNull GfpNativeAdOptions gfpNativeAdOptions, @NonNull GfpNativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            unifiedAdApi.setNativeAd(gfpNativeAdOptions, onNativeAdLoadedListener);
            return this;
        }

        public Builder withNativeSimpleAd(@NonNull GfpNativeSimpleAdOptions gfpNativeSimpleAdOptions, @NonNull GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener onNativeSimpleAdLoadedListener) {
            unifiedAdApi.setNativeSimpleAd(gfpNativeSimpleAdOptions, onNativeSimpleAdLoadedListener);
            return this;
        }
    }
}
