package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;

public abstract class GfpNativeAd implements GfpAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(GfpNativeAd gfpNativeAd);
    }

    public abstract void destroy();

    public abstract String getAdvertiserName();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract Image getImage();

    /**
     * Returns the ad object from the network that provided it, with no wrapping.
     */
    public abstract Object getOriginalNativeAd();

    public abstract RenderType getRenderType();

    public abstract String getSocialContext();

    public abstract String getTitle();

    public abstract boolean isAdInvalidated();

    public abstract GfpNativeAdMapper getAdMapper();

    @Deprecated
    public abstract void setEventListener(NativeAdEventListener eventListener);
}
