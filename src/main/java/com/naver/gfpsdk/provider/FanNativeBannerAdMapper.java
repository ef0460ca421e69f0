package com.naver.gfpsdk.provider;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Map;

/**
 * Maps a Facebook NativeBannerAd onto the Gfp native ad model and attaches it to a
 * GfpNativeAdView; only icon, text assets and the ad choices view are mapped, there is no media
 * view.
 */
public final class FanNativeBannerAdMapper extends GfpNativeAdMapper {
    private static final String LOG_TAG = FanNativeBannerAdMapper.class.getSimpleName();

    private final NativeBannerAd nativeAd;

    public FanNativeBannerAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions,
            @NonNull NativeAdTrackListener trackListener,
            NativeBannerAd nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    @Nullable
    @Override
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public final RenderType getRenderType() {
        return RenderType.FAN;
    }

    @Override
    public final boolean isAdInvalidated() {
        // Unlike isValidNativeAd, this does not check nativeAd for null, so a null ad throws here.
        return nativeAd.isAdInvalidated();
    }

    @Override
    public final boolean isValidNativeAd() {
        // Headline, body, icon and call to action are required; advertiser name and social context
        // may be null and are still passed through.
        return nativeAd != null
                && nativeAd.getAdHeadline() != null
                && nativeAd.getAdBodyText() != null
                && nativeAd.getAdIcon() != null
                && nativeAd.getAdCallToAction() != null;
    }

    /**
     * Reports exactly one of onMappingFailed or onMappingSuccess, and no setter runs when
     * validation fails.
     */
    public void mapNativeBannerAd(@NonNull NativeAdMapperListener nativeAdMapperListener) {
        if (!isValidNativeAd()) {
            GfpLogger.e(LOG_TAG,
                    "Ad from Facebook doesn't have all assets required for the Gfp Native Ad format.");

            nativeAdMapperListener.onMappingFailed("Ad from Facebook doesn't have all assets "
                    + "required for the Gfp Native Ad format.");
            return;
        }

        // Captured once so getUri reads the same icon object on every call.
        final NativeAdBase.Image icon = nativeAd.getAdIcon();
        setIcon(new Image() {
            @Override
            @Nullable
            public Drawable getDrawable() {
                // Called on every getDrawable, so it reflects whether the icon has been preloaded
                // at the time of the call, not at mapping time.
                if (nativeAd.getPreloadedIconViewDrawable() != null) {
                    return nativeAd.getPreloadedIconViewDrawable();
                }

                return null;
            }

            @Nullable
            @Override
            public Uri getUri() {
                // A blank or missing icon URL yields null instead of an unparseable Uri.
                return icon != null && StringUtils.isNotBlank(icon.getUrl())
                        ? Uri.parse(icon.getUrl()) : null;
            }

            @Override
            public double getScale() {
                // The icon is reported at scale 1, so the dimension helpers below use it
                // unchanged.
                return 1;
            }

            @Override
            public int getWidth() {
                return icon != null ? icon.getWidth() : 0;
            }

            @Override
            public int getHeight() {
                return icon != null ? icon.getHeight() : 0;
            }

            @Override
            public int getRequiredWidth() {
                return getWidth();
            }

            @Override
            public int getRequiredHeight() {
                return getHeight();
            }
        });

        setAdvertiserName(nativeAd.getAdvertiserName());
        setTitle(nativeAd.getAdHeadline());
        setBody(nativeAd.getAdBodyText());
        setCallToAction(nativeAd.getAdCallToAction());
        setSocialContext(nativeAd.getAdSocialContext());

        // Success
        nativeAdMapperListener.onMappingSuccess();
    }

    @Override
    public final void trackView(@NonNull final GfpNativeAdView nativeAdView,
            @Nullable GfpMediaView mediaView,
            @NonNull Map<String, View> clickableViewMap) {
        try {
            // The base class signals bad arguments with IllegalArgumentException; that is turned
            // into a rendering error for the listener, and nothing below runs.
            super.trackView(nativeAdView, mediaView, clickableViewMap);
        } catch (IllegalArgumentException e) {
            trackListener.onTrackViewFailed(
                    new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()));
            return;
        }

        ViewGroup innerAdViewGroup = nativeAdView.getInnerAdViewGroup(getRenderType());
        NativeAdLayout layout;
        // Reuses a NativeAdLayout left from an earlier trackView; any other view group is replaced
        // so Facebook views always sit inside a NativeAdLayout.
        if (innerAdViewGroup instanceof NativeAdLayout) {
            layout = (NativeAdLayout) innerAdViewGroup;
        } else {
            layout = new NativeAdLayout(nativeAdView.getContext());
            nativeAdView.setInnerAdViewGroup(getRenderType(), layout);
        }

        ViewGroup innerContainer = nativeAdView.getAssetsContainer();
        // The assets container is moved under the layout, and the layout added to the ad view;
        // removing it first matters because a view can have only one parent.
        if (innerContainer != null) {
            nativeAdView.removeView(innerContainer);
            layout.addView(innerContainer);
            nativeAdView.addView(layout);
        }

        View adChoicesView = nativeAdView.getAdChoicesView();
        // Requires existing layout params because their width and height set the icon size;
        // without them no ad choices icon is added.
        if (adChoicesView instanceof FrameLayout &&
                adChoicesView.getLayoutParams() != null) {
            FrameLayout frameLayout = (FrameLayout) adChoicesView;
            AdOptionsView adOptionsView =
                    new AdOptionsView(nativeAdView.getContext(), nativeAd, layout);
            adOptionsView.setSingleIcon(true);
            frameLayout.addView(adOptionsView);
            // Uses the smaller side so the square icon fits, e.g. 40x30 gives 30x30. Special
            // values such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) would pass through unchanged.
            int maxAdChoiceSize = Math.min(frameLayout.getLayoutParams().width,
                    frameLayout.getLayoutParams().height);

            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) adOptionsView.getLayoutParams();
            layoutParams.width = maxAdChoiceSize;
            layoutParams.height = maxAdChoiceSize;

            // Placement 0, 2 and 3 map to top-left, bottom-right and bottom-left; 1 and any other
            // value fall to top-right.
            switch (nativeAdOptions.getAdChoicePlacement()) {
                case 0: // top left
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 2: // bottom right
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                case 3: // bottom left
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                default:
                    layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            }
        }

        // find IconView Content.
        ImageView iconImageView = null;
        if (!CollectionUtils.isEmpty(clickableViewMap)) {
            for (Map.Entry<String, View> entry : clickableViewMap.entrySet()) {
                // Key "105" picks the icon view; a view under that key that is not an ImageView
                // throws ClassCastException. If there is no such key, null is passed as the icon
                // view.
                if (entry.getKey().equals("105")) {
                    iconImageView = (ImageView) entry.getValue();
                }
            }
        }

        // Requested before registering so the moved views are laid out again.
        nativeAdView.requestLayout();
        nativeAd.registerViewForInteraction(nativeAdView, iconImageView);

        // Success
        trackListener.onTrackViewSuccess(nativeAdView);
    }

    @Override
    public final void untrackView(@NonNull GfpNativeAdView nativeAdView,
            @Nullable GfpMediaView mediaView) {

        // Undoes trackView: empties and detaches the NativeAdLayout, including the assets
        // container moved into it.
        ViewGroup innerAdViewGroup = nativeAdView.getInnerAdViewGroup(getRenderType());
        if (innerAdViewGroup != null) {
            innerAdViewGroup.removeAllViews();
            nativeAdView.removeView(innerAdViewGroup);
        }

        FrameLayout adChoicesView = nativeAdView.getAdChoicesView();
        if (adChoicesView != null) {
            adChoicesView.removeAllViews();
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        // Unregistered after the views are cleared, then the listener is told last.
        nativeAd.unregisterView();

        trackListener.onUntrackView();
    }
}
