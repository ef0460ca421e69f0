package tv.vlive.feature.gfp;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.naver.gfpsdk.GfpNativeAd;
import com.naver.gfpsdk.NativeAdEventListener;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Native ad slot that wraps a GFP native ad, which may be backed by FAN or DFP, and reports its
 * events through a banner log.
 */
public class NativeAdDisplay extends AdDisplay {

	public static final int RENDER_UNKNOWN = -1;
	public static final int RENDER_FAN = 1;
	public static final int RENDER_DFP = 2;

	private GfpNativeAd nativeAd;

    /**
     * Default slot size returned to callers; the unit is not set here.
     */
    private static final int DEFAULT_WIDTH = 172;
    private static final int DEFAULT_HEIGHT = 330;

    private AdHelper.BannerLog bannerLog;

    public NativeAdDisplay(@NonNull String tag, String placeId, Integer sequence, String section) {
        // 5 is passed to the base class as this display's kind.
        super(5, tag, placeId, sequence, section);
    }

	public NativeAdDisplay(@NonNull String tag, String placeId, Integer sequence, String section,
						   String displayId, String pixelId) {
		super(5, tag, placeId, sequence, section, displayId, pixelId);
	}

	/**
	 * Copies only tag, place id, sequence and section; the ad, banner log, display id and pixel id
	 * are not carried over.
	 */
	public static NativeAdDisplay copyOf(NativeAdDisplay nativeAdDisplay) {
        Integer sequence = null;
        try {
            // A sequence that does not parse as an integer, including null, leaves the copy with
            // no sequence.
            sequence = Integer.parseInt(nativeAdDisplay.getChannelSeq());
        } catch (Exception e) {
            // leave the sequence unset
        }
		return new NativeAdDisplay(nativeAdDisplay.getTag(), nativeAdDisplay.getCpid(), sequence,
				nativeAdDisplay.getArea());
	}

	public void setNativeAd(GfpNativeAd nativeAd) {
		// A null ad is ignored, so any earlier ad and listener stay in place.
		if (nativeAd == null) {
			return;
		}
		this.nativeAd = nativeAd;
		this.nativeAd.setEventListener(new NativeAdEventListener() {
			@Override
			public void onAdClicked(GfpNativeAd ad) {
				LogManager.debug("GFP-NATIVE", "onAdClicked:" + ad.getTitle());
				// Only the "feed_native" tag sends the extra feed click analytics event.
				if ("feed_native".equals(getTag())) {
					AnalyticsLogger.getInstance().sendFeedNativeAdClick();
				}
				NativeAdDisplay.this.handleClick();
			}

			@Override
			public void onAdImpression(GfpNativeAd ad) {
				LogManager.debug("GFP-NATIVE", "onAdImpression:" + ad.getTitle());
				handleImpression();
			}

			@Override
			public void onError(GfpNativeAd ad, GfpError error) {
				LogManager.debug("GFP-NATIVE", "onError:" + error.getErrorMessage());
                handleError(error);
			}
		});
        // The banner log exists only after initBannerLog, so loads before that are not logged.
        if (bannerLog != null) {
            bannerLog.onLoaded(this.nativeAd.getRenderType().name());
        }
	}

    public UnifiedNativeAd getDfpNativeAd() {
        if (!isDfp()) {
            return null;
        }
        return (UnifiedNativeAd) nativeAd.getOriginalNativeAd();
    }

    public com.facebook.ads.NativeAd getFanNativeAd() {
        if (!isFan()) {
            return null;
        }
        return (com.facebook.ads.NativeAd) nativeAd.getOriginalNativeAd();
    }

	public GfpNativeAd getNativeAd() {
		return nativeAd;
	}

	/**
	 * Maps the SDK render type to RENDER_FAN, RENDER_DFP or RENDER_UNKNOWN.
	 */
	public int getRenderType() {
		if (nativeAd != null && nativeAd.getRenderType() != null) {
			RenderType renderType = nativeAd.getRenderType();
			if (RenderType.FAN.equals(renderType)) {
				return RENDER_FAN;
			} else if (RenderType.DFP.equals(renderType)) {
				return RENDER_DFP;
			} else {
				return RENDER_UNKNOWN;
			}
		} else {
			// Debug builds throw when no ad has been set, to surface calls made too early; release
			// builds return RENDER_UNKNOWN.
			if (V.Config.isDebug() && nativeAd == null) {
				throw  new RuntimeException("nativeAd == null");
			}
			return RENDER_UNKNOWN;
		}
	}

	public boolean isDfp() {
		return getRenderType() == RENDER_DFP;
	}

	public boolean isFan() {
		return getRenderType() == RENDER_FAN;
	}

	/**
	 * Every reporting method is a no-op until initBannerLog has been called.
	 */
	public void handleError(GfpError error) {
        if (bannerLog != null) {
            bannerLog.setError(error).report();
        }
    }

    public void reportError(int code, String message) {
        if (bannerLog != null) {
            bannerLog.setErrorInfo(code, message).report();
        }
    }

	public void handleClick() {
		if (bannerLog != null) {
			bannerLog.reportClick();
		}
	}

	public void handleImpression() {
		if (bannerLog != null) {
			bannerLog.markImpression().report();
		}
	}

	public void initBannerLog() {
		bannerLog = new AdHelper.BannerLog(getTag());
	}

    public int getDefaultWidth() {
        return DEFAULT_WIDTH;
    }

    public int getDefaultHeight() {
        return DEFAULT_HEIGHT;
    }
}
