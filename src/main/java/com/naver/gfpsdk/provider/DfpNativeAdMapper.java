package com.naver.gfpsdk.provider;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;

import java.util.Map;

public final class DfpNativeAdMapper extends GfpNativeAdMapper {

    private static final String LOG_TAG = "DfpNativeAdMapper";

    private final UnifiedNativeAd nativeAd;

    public DfpNativeAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions,
                             @NonNull GfpNativeAdMapper.NativeAdTrackListener trackListener,
                             UnifiedNativeAd nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    @Override
    @Nullable
    public Object getNativeAd() {
        return nativeAd;
    }

    @NonNull
    @Override
    public final RenderType getRenderType() {
        return RenderType.DFP;
    }

    @Override
    public final boolean isAdInvalidated() {
        return false;
    }

    @Override
    @CheckResult
    public final boolean isValidNativeAd() {
        // Headline, body and call to action are required; icon, images and advertiser are
        // optional.
        return nativeAd != null &&
                nativeAd.getHeadline() != null &&
                nativeAd.getBody() != null &&
                nativeAd.getCallToAction() != null;
    }

    public final void mapUnifiedNativeAd(@NonNull GfpNativeAdMapper.NativeAdMapperListener listener) {
        if (!isValidNativeAd()) {
            String message = "Ad From Dfp doesn't have all assets required for the Gfp Native Ad format.";
            GfpLogger.e(LOG_TAG, message);
            listener.onMappingFailed(message);
            return;
        }

        final NativeAd.Image icon;
        if (nativeAd.getIcon() != null) {
            // @formatter:off
            icon = nativeAd.getIcon();
            // Wraps the DFP icon as a GFP Image; the getters read through to the DFP image instead
            // of copying its values.
            setIcon(new Image() {
                @Override public Drawable getDrawable() { return icon.getDrawable(); }
                @Override public int getHeight() { return icon.getHeight(); }
                @Override public double getScale() { return icon.getScale(); }
                @Override public Uri getUri() { return icon.getUri(); }
                @Override public int getWidth() { return icon.getWidth(); }
                @Override public int getRequiredHeight() { return getHeight(); }
                @Override public int getRequiredWidth() { return getWidth(); }
            });
            // @formatter:on
        }

        // Only the first image of the list is used as the main image.
        if (!CollectionUtils.isEmpty(nativeAd.getImages())) {
            // @formatter:off
            final NativeAd.Image image = nativeAd.getImages().get(0);
            setImage(new Image() {
                @Override public Drawable getDrawable() { return image.getDrawable(); }
                @Override public int getHeight() { return image.getHeight(); }
                @Override public double getScale() { return image.getScale(); }
                @Override public Uri getUri() { return image.getUri(); }
                @Override public int getWidth() { return image.getWidth(); }
                @Override public int getRequiredHeight() { return getHeight(); }
                @Override public int getRequiredWidth() { return getWidth(); }
            });
            // @formatter:on
        }

        setAdvertiserName(nativeAd.getAdvertiser());
        setTitle(nativeAd.getHeadline());
        setBody(nativeAd.getBody());
        setCallToAction(nativeAd.getCallToAction());

        listener.onMappingSuccess();
    }

    @Override
    public final void trackView(@NonNull GfpNativeAdView adView, @Nullable GfpMediaView mediaView,
                                @NonNull Map<String, View> clickableViews) {
        try {
            // The base class reports bad arguments as IllegalArgumentException; they are turned
            // into a rendering error, and tracking stops.
            super.trackView(adView, mediaView, clickableViews);
        } catch (IllegalArgumentException e) {
            // @HINT - internal error
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()));
            return;
        }

        // A media view passed while the options say no media view is rejected as a rendering
        // error.
        if (!nativeAdOptions.hasMediaView() && mediaView != null) {
            String message = "MediaView is not needed because hasMediaView is set to false.";
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_NATIVE_AD_THAT_MUST_HAVE_NOT_MEDIA_VIEW", message));
            return;
        }

        ViewGroup innerAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        UnifiedNativeAdView unifiedNativeAdView;
        // Reuses the UnifiedNativeAdView kept for this render type, so tracking the same view
        // again does not stack new wrappers.
        if (innerAdViewGroup instanceof UnifiedNativeAdView) {
            unifiedNativeAdView = (UnifiedNativeAdView) innerAdViewGroup;
        } else {
            unifiedNativeAdView = new UnifiedNativeAdView(adView.getContext());
            adView.setInnerAdViewGroup(getRenderType(), unifiedNativeAdView);
        }

        ViewGroup assetsContainer = adView.getAssetsContainer();
        // Moves the asset container from the GFP view into the DFP view, which is then added back,
        // so DFP sees the asset views inside its own ad view.
        if (assetsContainer != null) {
            adView.removeView(assetsContainer);
            unifiedNativeAdView.addView(assetsContainer);
            adView.addView(unifiedNativeAdView);
        }

        if (mediaView != null) {
            View innerMediaView = mediaView.getInnerMediaView(getRenderType());
            MediaView mediaView1;
            if (innerMediaView instanceof MediaView) {
                mediaView1 = (MediaView) innerMediaView;
            } else {
                mediaView1 = new MediaView(adView.getContext());
                mediaView.setInnerMediaView(getRenderType(), mediaView1);
            }

            mediaView.addView(mediaView1);
            // Lets images that DFP adds to its media view keep their aspect ratio.
            mediaView1.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            unifiedNativeAdView.setMediaView(mediaView1);
        }

        unifiedNativeAdView.setAdvertiserView(adView.getAdvertiserView());
        unifiedNativeAdView.setHeadlineView(adView.getTitleView());
        unifiedNativeAdView.setBodyView(adView.getBodyView());
        unifiedNativeAdView.setCallToActionView(adView.getCallToActionView());
        unifiedNativeAdView.setIconView(adView.getIconView());
        // Asset views are registered before setNativeAd, so the ad is bound with every asset view
        // already set.
        unifiedNativeAdView.setNativeAd(nativeAd);

        adView.requestLayout();

        trackListener.onTrackViewSuccess(adView);
    }

    @Override
    public final void untrackView(@NonNull GfpNativeAdView adView, @Nullable GfpMediaView mediaView) {
        ViewGroup innerAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        if (innerAdViewGroup != null) {
            // Clears and detaches the DFP wrapper; the assets container inside it is removed as
            // well, not put back into the GFP view.
            innerAdViewGroup.removeAllViews();
            adView.removeView(innerAdViewGroup);
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        trackListener.onUntrackView();
    }
}
