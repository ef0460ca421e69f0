package com.naver.vapp.ui.gfp;

import androidx.annotation.NonNull;

import player.core.home.playback.control.manager.PlayerManager;

import com.naver.gfpsdk.GfpNativeAd;
import com.naver.gfpsdk.NativeAdEventListener;
import com.naver.gfpsdk.model.GfpError;
import com.naver.vapp.shared.log.LogManager;

/**
 * Native ad slot. Every log method here does nothing until initLog has created the banner log.
 */
public class NativeAdDisplay extends AdDisplay {

    private static final int WIDTH = 345;

    private static final int HEIGHT = 192;

    private GfpNativeAd nativeAd;

    private AdHelper.BannerLog bannerLog;

    public NativeAdDisplay(@NonNull String tag, String cpId, Integer channelSeq) {
        super(5, tag, cpId, channelSeq);
    }

    /**
     * Builds a new "home"-named display from the origin's tag, cpId, channel seq and channel code.
     * The bound ad and banner log are not carried over, so the copy needs its own initLog and
     * bindNativeAd.
     */
    public static NativeAdDisplay copyForHome(NativeAdDisplay origin) {
        Integer channelSeq = null;
        try {
            channelSeq = Integer.parseInt(origin.getChannelSeq());
        } catch (Exception e) {}
        // a non-numeric channel seq is passed on as null
        return new NativeAdDisplay(origin.getTag(), origin.getCpId(), channelSeq, origin.getChannelCode(), "home");
    }

    public int getWidth() {
        return 345;
    }

    public int getHeight() {
        return 192;
    }

    public GfpNativeAd getNativeAd() {
        return nativeAd;
    }

    public void finishLog() {
        if (bannerLog != null) {
            bannerLog.logClick();
        }
    }

    public void logError(int errorCode, String errorMessage) {
        if (bannerLog != null) {
            bannerLog.setError(errorCode, errorMessage).send();
        }
    }

    public void logGfpError(GfpError error) {
        if (bannerLog != null) {
            bannerLog.setErrorFrom(error).send();
        }
    }

    public void logImpression() {
        if (bannerLog != null) {
            bannerLog.markImpression().send();
        }
    }

    public void initLog() {
        bannerLog = new AdHelper.BannerLog(getTag());
    }

    /**
     * A null ad is ignored, and any earlier ad and listener stay in place. A later non-null ad
     * replaces the stored one and gets its own listener.
     */
    public void bindNativeAd(GfpNativeAd gfpNativeAd) {
        if (gfpNativeAd == null) {
            return;
        }
        nativeAd = gfpNativeAd;
        nativeAd.setEventListener(new NativeAdEventListener() {
            @Override
            public void onAdClicked(GfpNativeAd gfpNativeAd) {
                LogManager.log("GFP-NATIVE", "onAdClicked:" + gfpNativeAd.getTitle());
                // Only the slot tagged "home_NA" notifies the player of a home ad click. Other
                // tags just log.
                if ("home_NA".equals(NativeAdDisplay.this.getTag())) {
                    PlayerManager.getInstance().onHomeAdClicked();
                }
                finishLog();
            }

            @Override
            public void onAdImpression(GfpNativeAd gfpNativeAd) {
                LogManager.log("GFP-NATIVE", "onAdImpression:" + gfpNativeAd.getTitle());
                logImpression();
            }

            @Override
            public void onError(GfpNativeAd gfpNativeAd, GfpError gfpError) {
                LogManager.log("GFP-NATIVE", "onError:" + gfpError.getErrorMessage());
                logGfpError(gfpError);
            }
        });
        // The load is recorded only if initLog ran before this call. Calling initLog afterwards
        // records no load for this ad.
        if (bannerLog != null) {
            bannerLog.markLoaded(nativeAd.getRenderType().name());
        }
    }

    public NativeAdDisplay(@NonNull String tag, String cpId, Integer channelSeq, String channelCode, String channelName) {
        super(5, tag, cpId, channelSeq, channelCode, channelName);
    }
}
