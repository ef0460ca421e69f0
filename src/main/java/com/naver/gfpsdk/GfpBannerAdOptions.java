package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;

/**
 * Immutable banner configuration. Fields are copied from the Builder once, in the constructor.
 */
public class GfpBannerAdOptions {

    @NonNull
    private final BannerViewLayoutType bannerViewLayoutType;
    @NonNull
    private final ActiveViewImpressionType activeViewImpressionType;
    /**
     * Unlike the other fields this may be null, and it is null unless the Builder sets it.
     */
    private final HostParam hostParam;

    @NonNull
    public ActiveViewImpressionType getActiveViewImpressionType() {
        return activeViewImpressionType;
    }

    @NonNull
    public BannerViewLayoutType getBannerViewLayoutType() {
        return bannerViewLayoutType;
    }

    public HostParam getHostParam() {
        return hostParam;
    }

    private GfpBannerAdOptions(Builder builder) {
        bannerViewLayoutType = builder.bannerViewLayoutType;
        activeViewImpressionType = builder.activeViewImpressionType;
        hostParam = builder.hostParam;
    }

    public static final class Builder {
        /**
         * Defaults: fixed layout and the IMP_50P_1S impression type.
         */
        private BannerViewLayoutType bannerViewLayoutType = BannerViewLayoutType.FIXED;
        private ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
        private HostParam hostParam = null;

        public Builder() {
        }

        public GfpBannerAdOptions build() {
            return new GfpBannerAdOptions(this);
        }

        public final Builder setActiveViewImpressionType(ActiveViewImpressionType activeViewImpressionType) {
            this.activeViewImpressionType = activeViewImpressionType;
            return this;
        }

        public final Builder setBannerViewLayoutType(BannerViewLayoutType bannerViewLayoutType) {
            this.bannerViewLayoutType = bannerViewLayoutType;
            return this;
        }

        public final Builder setHostParam(HostParam hostParam) {
            this.hostParam = hostParam;
            return this;
        }
    }
}
