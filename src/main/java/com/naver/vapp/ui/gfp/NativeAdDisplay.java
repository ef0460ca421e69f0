package com.naver.vapp.ui.gfp;

import androidx.annotation.NonNull;

import app.analytics.tracking.GaTracker;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.naver.gfpsdk.GfpNativeAd;
import com.naver.gfpsdk.NativeAdEventListener;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.vapp.shared.log.LogManager;

/**
 * Native ad slot. Every log method here does nothing until initLog has created the banner log.
 */
public class NativeAdDisplay extends AdDisplay {

    private static final int WIDTH = 345;

    private static final int HEIGHT = 192;

    private GfpNativeAd nativeAd;

    private AdHelper.BannerLog bannerLog;

    private int paddingTop;

    private int paddingBottom;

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

    /**
     * Padding in px that the FAN ad layout puts above its card content; 0 unless set.
     */
    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public GfpNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The Google ad behind the bound GFP ad, or null when none is bound or it renders otherwise.
     */
    public UnifiedNativeAd getDfpNativeAd() {
        if (nativeAd == null || !RenderType.DFP.equals(nativeAd.getRenderType())) {
            return null;
        }
        return (UnifiedNativeAd) nativeAd.getOriginalNativeAd();
    }

    /**
     * The Facebook ad behind the bound GFP ad, or null when none is bound or it renders otherwise.
     */
    public com.facebook.ads.NativeAd getFanNativeAd() {
        if (nativeAd == null || !RenderType.FAN.equals(nativeAd.getRenderType())) {
            return null;
        }
        return (com.facebook.ads.NativeAd) nativeAd.getOriginalNativeAd();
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
                    GaTracker.getEvent().logHomeAdClick();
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
