package com.naver.gfpsdk.provider;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts a loaded Audience Network NativeAd to the Gfp native format and binds it to the Gfp
 * views; it needs a media view to track.
 */
public final class FanNativeAdMapper extends GfpNativeAdMapper {
    private static final String LOG_TAG = FanNativeAdMapper.class.getSimpleName();

    @Nullable
    private final NativeAd nativeAd;

    public FanNativeAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions, @NonNull NativeAdTrackListener trackListener, NativeAd nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    @Override
    public final RenderType getRenderType() {
        return RenderType.FAN;
    }

    @Override
    @Nullable
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public final boolean isAdInvalidated() {
        // This dereferences nativeAd without a null check, so it throws if the mapper was built
        // with a null ad.
        return nativeAd.isAdInvalidated();
    }

    @Override
    @CheckResult
    public final boolean isValidNativeAd() {
        // Headline, body, cover image, icon and call to action are all required; advertiser name
        // and social context may be null.
        return nativeAd != null
                && nativeAd.getAdHeadline() != null
                && nativeAd.getAdBodyText() != null
                && nativeAd.getAdCoverImage() != null
                && nativeAd.getAdIcon() != null
                && nativeAd.getAdCallToAction() != null;
    }

    public void mapNativeAd(@NonNull NativeAdMapperListener nativeAdMapperListener) {
        if (isValidNativeAd()) {
            NativeAdBase.Image icon = nativeAd.getAdIcon();
            setIcon(new Image() {
                @Override
                public double getScale() {
                    return 1.0;
                }

                @Override
                public Drawable getDrawable() {
                    // This returns the icon drawable the SDK preloaded through
                    // withPreloadedIconView, or null when none was produced.
                    if (nativeAd.getPreloadedIconViewDrawable() != null) {
                        return nativeAd.getPreloadedIconViewDrawable();
                    }

                    return null;
                }

                @Override
                public Uri getUri() {
                    if (icon != null && StringUtils.isNotBlank(icon.getUrl())) {
                        return Uri.parse(icon.getUrl());
                    }

                    return null;
                }
            });

            NativeAdBase.Image coverImage = nativeAd.getAdCoverImage();
            if (nativeAd.getAdCoverImage() != null) {
                setImage(new Image() {
                    @Override
                    public double getScale() {
                        return 1.0;
                    }

                    @Override
                    public Drawable getDrawable() {
                        return null;
                    }

                    @Override
                    public Uri getUri() {
                        if (coverImage != null && StringUtils.isNotBlank(coverImage.getUrl())) {
                            return Uri.parse(coverImage.getUrl());
                        }
                        return null;
                    }
                });
            }

            setAdvertiserName(nativeAd.getAdvertiserName());
            setTitle(nativeAd.getAdHeadline());
            setBody(nativeAd.getAdBodyText());
            setCallToAction(nativeAd.getAdCallToAction());
            setSocialContext(nativeAd.getAdSocialContext());

            nativeAdMapperListener.onMappingSuccess();
        } else {
            GfpLogger.e(LOG_TAG, "Ad from Facebook doesn't have all assets required for the Gfp Native Ad format.");
            final String errorMessage = "Ad from Facebook doesn't have all assets required for the Gfp Native Ad format.";
            nativeAdMapperListener.onMappingFailed(errorMessage);
        }
    }

    @Override
    public final void trackView(@NonNull final GfpNativeAdView gfpNativeAdView,
                                @Nullable final GfpMediaView gfpMediaView,
                                @NonNull Map<String, View> assetViews) {
        try {
            // The base check throws IllegalArgumentException on invalid views; it is reported as a
            // rendering error and nothing gets registered.
            super.trackView(gfpNativeAdView, gfpMediaView, assetViews);
        } catch (IllegalArgumentException e) {
            trackListener.onTrackViewFailed(
                    new GfpError(
                            GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()
                    ));
            return;
        }
        // Fan native ad can't be tracked without a media view
        if (gfpMediaView == null) {
            GfpLogger.e(LOG_TAG, "Fan native ad requires media view.");
            trackListener.onTrackViewFailed(
                    new GfpError(
                            GfpErrorType.NATIVE_RENDERING_ERROR,
                            "GFP_NATIVE_AD_THAT_MUST_HAVE_MEDIA_VIEW",
                            "Fan native ad requires media view."));
            return;
        }

        // Get ImageView for Fan AdIcon
        ImageView adIconView = null;

        // Create a NativeAdLayout according to the Gfp Native Ad Layout
        ViewGroup viewGroup = gfpNativeAdView.getInnerAdViewGroup(getRenderType());
        final NativeAdLayout nativeAdLayout;
        // An existing NativeAdLayout is reused, so tracking again does not stack new layouts.
        if (viewGroup instanceof NativeAdLayout) {
            nativeAdLayout = (NativeAdLayout) viewGroup;
        } else {
            nativeAdLayout = new NativeAdLayout(gfpNativeAdView.getContext());
            gfpNativeAdView.setInnerAdViewGroup(getRenderType(), nativeAdLayout);
        }

        // Move the assets container into the NativeAdLayout and the NativeAdLayout into gfpNativeAdView
        ViewGroup unusedAdView = gfpNativeAdView.getAssetsContainer();
        // The assets container is moved under the NativeAdLayout, and the NativeAdLayout is added
        // to the ad view only when that container exists.
        if (unusedAdView != null) {
            gfpNativeAdView.removeView(unusedAdView);
            nativeAdLayout.addView(unusedAdView);
            gfpNativeAdView.addView(nativeAdLayout);
        }

        // Set ad option(AdChoices) view such as privacy icon
        FrameLayout privacyContainer = gfpNativeAdView.getAdChoicesView();
        // The AdChoices icon is added only when the container has layout params, because its size
        // is taken from them.
        if (privacyContainer != null && privacyContainer.getLayoutParams() != null) {
            // create an AdOptionsView, which is an AdChoices icon wrapper.
            AdOptionsView adOptionsView = new AdOptionsView(gfpNativeAdView.getContext(), nativeAd, nativeAdLayout);
            adOptionsView.setSingleIcon(true);
            privacyContainer.addView(adOptionsView);

            // Set a square to privacy icon
            int targetWidth = Math.min(
                    privacyContainer.getLayoutParams().width,
                    privacyContainer.getLayoutParams().height);

            // The cast assumes the container is a FrameLayout that already gave the added child
            // FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adOptionsView.getLayoutParams();
            params.width = targetWidth;
            params.height = targetWidth;
            // Placement 0 is top-left, 2 is bottom-right, 3 is bottom-left; 1 and any other value
            // fall back to top-right.
            switch (nativeAdOptions.getAdChoicePlacement()) {
                case 0:
                    params.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 2:
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                case 3:
                    params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                default:
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
            }
        }

        // MediaView
        View innerMediaView = gfpMediaView.getInnerMediaView(getRenderType());
        final MediaView mediaView;
        // An existing Fan MediaView is reused; otherwise one is created and remembered on the Gfp
        // media view.
        if (innerMediaView instanceof MediaView) {
            mediaView = (MediaView) innerMediaView;
        } else {
            mediaView = new MediaView(gfpNativeAdView.getContext());
            gfpMediaView.setInnerMediaView(getRenderType(), mediaView);
        }

        gfpMediaView.addView(mediaView);

        // update assets
        List<View> clickableViews = new ArrayList<>();
        // Every asset view is clickable; the view keyed "105" is also passed to the SDK as the
        // icon view and must be an ImageView.
        for (Map.Entry<String, View> entry : assetViews.entrySet()) {
            clickableViews.add(entry.getValue());
            // icon asset
            if (entry.getKey().equals("105")) {
                adIconView = (ImageView) entry.getValue();
            }
        }

        // Call trackView on the NativeAd
        gfpNativeAdView.requestLayout();
        // At this point mediaView is not null; adIconView is still null when no "105" asset was
        // given.
        nativeAd.registerViewForInteraction(gfpNativeAdView,
                mediaView,
                adIconView,
                clickableViews);

        trackListener.onTrackViewSuccess(gfpNativeAdView);
    }

    @Override
    public final void untrackView(@NonNull GfpNativeAdView gfpNativeAdView,
                                  @Nullable GfpMediaView gfpMediaView) {
        // Detach the child view that contains assets
        ViewGroup viewGroup = gfpNativeAdView.getInnerAdViewGroup(getRenderType());
        if (viewGroup != null) {
            // This empties the NativeAdLayout and detaches it, so the next trackView can add the
            // assets container to it again.
            viewGroup.removeAllViews();
            gfpNativeAdView.removeView(viewGroup);
        }

        // Detach the child view that contains ad options
        FrameLayout privacyContainer = gfpNativeAdView.getAdChoicesView();
        if (privacyContainer != null) {
            privacyContainer.removeAllViews();
        }

        // Detach the child view that contains MediaView
        if (gfpMediaView != null) {
            gfpMediaView.removeAllViews();
        }

        nativeAd.unregisterView();

        trackListener.onUntrackView();
    }
}
