package com.naver.gfpsdk;

/**
 * A banner ad, shown by a {@link GfpBannerAdView}.
 */
public interface GfpBannerAd extends GfpAd {

    interface OnBannerAdViewLoadedListener {
        void onBannerAdViewLoaded(GfpBannerAdView bannerAdView);
    }

    GfpBannerAdSize getBannerAdSize();

    void loadAd();

    void destroy();
}
