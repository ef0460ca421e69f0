package com.naver.gfpsdk.provider;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;


import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.ext.nda.R;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.DimensionUtils;
import com.naver.gfpsdk.util.ImageLoader;
import com.naver.gfpsdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an NdaNativeAd to the generic native ad API: loads the images, fills the assets and
 * attaches the views for tracking.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class NdaNativeAdMapper extends GfpNativeAdMapper {
    private static final String LOG_TAG = "NdaNativeAdMapper";

    @VisibleForTesting
    public static final String KEY_ICON = "icon";

    @VisibleForTesting
    public static final String KEY_IMAGE = "image";

    @VisibleForTesting
    public static final double IMAGE_SCALE_FACTOR = 2.0;

    private static final int NDA_PRIVACY_ICON_SIZE = 15;

    // Lifecycle marker: MIN_VALUE means not yet mapped, a real time is when mapping succeeded,
    // MAX_VALUE means currently shown by trackView.
    @VisibleForTesting
    public long loadedTimeMillis = Long.MIN_VALUE;

    private final NdaNativeAd nativeAd;

    public NdaNativeAdMapper(
            @NonNull final GfpNativeAdOptions nativeAdOptions,
            @NonNull final NativeAdTrackListener trackListener,
            @NonNull final NdaNativeAd nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    @NonNull
    @Override
    public RenderType getRenderType() {
        return RenderType.NDA_NATIVE_NORMAL;
    }

    @Override
    public boolean isAdInvalidated() {
        // A zero or negative expiry disables expiry entirely.
        if (nativeAd.getExpireTimeMillis() <= 0L) {
            return false;
        }

        // 노출된적 없는 객체는 재로드 처리한다.
        if (loadedTimeMillis == Long.MIN_VALUE) {
            return true;
        }

        // 노출 중인 객체는 만료 처리하지 않는다.
        if (loadedTimeMillis == Long.MAX_VALUE) {
            return false;
        }

        // Example: loaded at 1,000 ms with expiry 60,000 ms becomes invalid once the clock passes
        // 61,000 ms.
        return System.currentTimeMillis() - loadedTimeMillis > nativeAd.getExpireTimeMillis();
    }

    @Override
    public boolean isValidNativeAd() {
        return nativeAd != null;
    }

    public final void mapNdaNativeAd(@NonNull final NativeAdMapperListener listener) {
        if (!isValidNativeAd()) {
            GfpLogger.e(LOG_TAG, "Invalid native ad object.");
            listener.onMappingFailed("Invalid native ad object.");
            return;
        }

        setTitle(nativeAd.getTitle());
        setBody(nativeAd.getDesc());
        setAdvertiserName(nativeAd.getSponsor());
        setCallToAction(nativeAd.getCta());

        // Only assets with a non-blank src are requested, and the image is requested only if the
        // options ask for a media view; an empty map still goes through loadBitmaps.
        final Map<String, String> bitmapUrlMap = new HashMap<>();
        if (nativeAd.getIcon() != null && StringUtils.isNotBlank(nativeAd.getIcon().getSrc())) {
            bitmapUrlMap.put(KEY_ICON, nativeAd.getIcon().getSrc());
        }

        if (nativeAdOptions.hasMediaView() && nativeAd.getMedia() != null && StringUtils.isNotBlank(nativeAd.getMedia().getSrc())) {
            bitmapUrlMap.put(KEY_IMAGE, nativeAd.getMedia().getSrc());
        }

        // Callback results arrive later; loadedTimeMillis is set only on success, so a failed load
        // leaves the ad counted as invalidated when expiry is on.
        ImageLoader.getInstance().loadBitmaps(bitmapUrlMap, IMAGE_SCALE_FACTOR, new ImageLoader.MultiImageLoadListener() {
            @Override
            public void onLoadFailure(@NonNull final String message) {
                GfpLogger.e(LOG_TAG, message);
                listener.onMappingFailed(message);
            }

            @Override
            public void onLoadSuccess(@NonNull final Map<String, Bitmap> bitmapMap) {
                final Bitmap iconBitmap = bitmapMap.get(KEY_ICON);
                // icon
                if (iconBitmap != null && nativeAd.getIcon() != null) {
                    setIcon(new Image() {
                        @Override
                        public Drawable getDrawable() {
                            // A fresh drawable is created on each call, all wrapping the same
                            // bitmap.
                            return new BitmapDrawable(Resources.getSystem(), iconBitmap);
                        }

                        @Override
                        public int getHeight() {
                            return iconBitmap.getHeight();
                        }

                        @Nullable
                        @Override
                        public Uri getUri() {
                            return Uri.parse(nativeAd.getIcon().getSrc());
                        }

                        @Override
                        public int getWidth() {
                            return iconBitmap.getWidth();
                        }

                        @Override
                        public int getRequiredHeight() {
                            return getHeight();
                        }

                        @Override
                        public int getRequiredWidth() {
                            return getWidth();
                        }

                        @Override
                        public double getScale() {
                            return IMAGE_SCALE_FACTOR;
                        }
                    });
                }

                // content image
                final Bitmap imageBitmap = bitmapMap.get(KEY_IMAGE);
                // Both checks from the request are repeated, since the map may lack the key even
                // after a successful load.
                if (nativeAdOptions.hasMediaView() && nativeAd.getMedia() != null && imageBitmap != null) {
                    setImage(new Image() {
                        @Override
                        public Drawable getDrawable() {
                            return new BitmapDrawable(Resources.getSystem(), imageBitmap);
                        }

                        @Override
                        public int getHeight() {
                            return imageBitmap.getHeight();
                        }

                        @Nullable
                        @Override
                        public Uri getUri() {
                            return Uri.parse(nativeAd.getMedia().getSrc());
                        }

                        @Override
                        public int getWidth() {
                            return imageBitmap.getWidth();
                        }

                        @Override
                        public int getRequiredHeight() {
                            return getHeight();
                        }

                        @Override
                        public int getRequiredWidth() {
                            return getWidth();
                        }

                        @Override
                        public double getScale() {
                            return IMAGE_SCALE_FACTOR;
                        }
                    });
                }

                // Stamped just before reporting success so the expiry window starts when mapping
                // completes.
                loadedTimeMillis = System.currentTimeMillis();
                listener.onMappingSuccess();
            }
        });
    }

    @Override
    public void trackView(
            @NonNull final GfpNativeAdView adView,
            @Nullable final GfpMediaView mediaView,
            @NonNull final Map<String, View> clickableViews) {
        super.trackView(adView, mediaView, clickableViews);

        // prepare assets container
        ViewGroup nativeAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        FrameLayout containerFrameLayout;
        // Reuses the inner group only if it is a FrameLayout tagged with this render type;
        // anything else is replaced with a new tagged frame.
        if (nativeAdViewGroup instanceof FrameLayout && getRenderType().equals(nativeAdViewGroup.getTag())) {
            containerFrameLayout = (FrameLayout) nativeAdViewGroup;
        } else {
            containerFrameLayout = new FrameLayout(adView.getContext());
            containerFrameLayout.setTag(getRenderType());
            adView.setInnerAdViewGroup(getRenderType(), containerFrameLayout);
        }

        ViewGroup assetsContainer = adView.getAssetsContainer();
        if (assetsContainer != null) {
            // The assets container is moved under the frame, and the frame is then added back to
            // the ad view.
            adView.removeView(assetsContainer);
            containerFrameLayout.addView(assetsContainer);
            adView.addView(containerFrameLayout);
        }

        //ADC
        GfpAdChoicesView adChoicesView = adView.getAdChoicesView();
        // The icon needs explicit layout params, since their width and height set the icon size
        // limit.
        if (nativeAd.hasValidPrivacyUrl() && adChoicesView != null && adChoicesView.getLayoutParams() != null) {
            final ImageView privacyIconView = new ImageView(adView.getContext());

            privacyIconView.setImageResource(R.drawable.gfp__ad__icon_privacy);
            adChoicesView.addView(privacyIconView);

            // Uses the declared layout values; MATCH_PARENT or WRAP_CONTENT are negative
            // constants, which would make the icon size negative.
            final int adChoiceViewMinSize = Math.min(adChoicesView.getLayoutParams().width, adChoicesView.getLayoutParams().height);

            // Example: 15 dp is 45 px at 3x density; a 30 px ad choices view caps it at 30.
            final int privacyIconSizePx = Math.min(DimensionUtils.dipsToIntPixels(adView.getContext(), NDA_PRIVACY_ICON_SIZE), adChoiceViewMinSize);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(privacyIconSizePx, privacyIconSizePx);

            // Placement 0, 2 and 3 pick a corner; any other value, including 1, means top right.
            switch (nativeAdOptions.getAdChoicePlacement()) {
                case 0:
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 2:
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                case 3:
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                default:
                    layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
            }
            privacyIconView.setLayoutParams(layoutParams);
        }

        // media view
        final Image mainImage = getImage();
        if (mediaView != null && mainImage != null && mainImage.getDrawable() != null) {
            NdaMediaView mediaContentView;

            View innerMediaView = mediaView.getInnerMediaView(getRenderType());
            if (innerMediaView instanceof NdaMediaView) {
                mediaContentView = (NdaMediaView) innerMediaView;
            } else {
                mediaContentView = new NdaMediaView(adView.getContext());
                // Full width with wrap-content height, so NdaMediaView's onMeasure sets the
                // height.
                mediaContentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                mediaView.setInnerMediaView(getRenderType(), mediaContentView);
            }

            mediaContentView.setMediaContent(new NdaMediaView.MediaContent() {
                @NonNull
                @Override
                public Drawable getMainImageDrawable() {
                    return mainImage.getDrawable();
                }

                @Override
                public int getRequiredWidth() {
                    return mainImage.getRequiredWidth();
                }

                @Override
                public int getRequiredHeight() {
                    return mainImage.getRequiredHeight();
                }

                @Override
                public ImageView.ScaleType getScaleType() {
                    // FIT_CENTER tells NdaMediaView to keep the parent's width and set only the
                    // height.
                    return ImageView.ScaleType.FIT_CENTER;
                }

                @Override
                public int getOriginalHeight() {
                    return getMainImageDrawable().getIntrinsicHeight();
                }

                @Override
                public int getOriginalWidth() {
                    return getMainImageDrawable().getIntrinsicWidth();
                }
            });

            // Added on each call; an NdaMediaView that was reused is still added again.
            mediaView.addView(mediaContentView);
        }

        // connect click listener
        nativeAd.register(clickableViews, adChoicesView, new NdaNativeAd.OnClickListener() {
            @Override
            public void onClickLinkableAsset(@NonNull final NativeData.Link link) {
                trackListener.onClickLinkableAsset(link);
            }

            @Override
            public void onClickPrivacyIcon(@NonNull final String privacyUrl) {
                trackListener.onClickPrivacyIcon(privacyUrl);
            }
        });

        // Marks the ad as shown so isAdInvalidated never expires it while it is tracked.
        loadedTimeMillis = Long.MAX_VALUE;
        trackListener.onTrackViewSuccess(adView);
    }

    @Override
    public void untrackView(
            @NonNull final GfpNativeAdView adView,
            @Nullable final GfpMediaView mediaView) {

        final ViewGroup nativeAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        if (nativeAdViewGroup != null) {
            // Removes the frame set up in trackView, and with it the moved assets container.
            nativeAdViewGroup.removeAllViews();
            adView.removeView(nativeAdViewGroup);
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        nativeAd.unregister();
        trackListener.onUntrackView();
    }

    @Nullable
    @Override
    public Object getNativeAd() {
        return null;
    }
}
