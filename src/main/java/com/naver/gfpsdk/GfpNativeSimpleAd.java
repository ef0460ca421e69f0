package com.naver.gfpsdk;

import com.naver.gfpsdk.provider.GfpNativeSimpleAdMapper;

/**
 * This is the abstract class of the Native Simple Ad product.
 *
 */
public abstract class GfpNativeSimpleAd implements GfpAd {

    public abstract GfpNativeSimpleAdMapper getAdMapper();

    public abstract Image getImage();

    public abstract boolean isAdInvalidated();

    public abstract void destroy();

    public interface OnNativeSimpleAdLoadedListener {
        /**
         * Called once the simple ad has loaded.
         */
        void onNativeSimpleAdLoaded(GfpNativeSimpleAd nativeNonOmSimpleAd);
    }
}
