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

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.NativeImageHelper;
import com.mopub.nativeads.StaticNativeAd;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a MoPub StaticNativeAd onto GFP native assets and moves the GFP view tree into a container
 * that MoPub prepares for tracking.
 */
public class MoPubNativeAdMapper extends GfpNativeAdMapper {

    @VisibleForTesting public static final String KEY_ICON = "icon";
    @VisibleForTesting public static final String KEY_IMAGE = "image";
    private static final String LOG_TAG = MoPubNativeAdMapper.class.getSimpleName();

    private StaticNativeAd nativeAd;

    public MoPubNativeAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions,
                               @NonNull NativeAdTrackListener trackListener, StaticNativeAd nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    /**
     * Success is reported only after the icon, and the main image when a media view is wanted,
     * have downloaded.
     */
    public void mapMoPubNative(@NonNull NativeAdMapperListener listener) {
        if (isValidNativeAd()) {
            setTitle(nativeAd.getTitle());
            setBody(nativeAd.getText());
            setCallToAction(nativeAd.getCallToAction());

            Map<String, String> downloadTargetMap = new HashMap<>();
            downloadTargetMap.put(KEY_ICON, nativeAd.getIconImageUrl());
            if (nativeAdOptions.hasMediaView()) {
                // The main image is only fetched when a media view is requested, so without one
                // the KEY_IMAGE bitmap is expected to be null.
                downloadTargetMap.put(KEY_IMAGE, nativeAd.getMainImageUrl());
            }

            ImageLoader.getInstance().loadBitmaps(downloadTargetMap, new ImageLoader.MultiImageLoadListener() {
                @Override
                public void onLoadFailure(String msg) {
                    GfpLogger.e(LOG_TAG, msg);
                    listener.onMappingFailed(msg);
                }

                @Override
                public void onLoadSuccess(@NonNull Map<String, Bitmap> bitmapMap) {
                    final Bitmap iconBitmap = bitmapMap.get(KEY_ICON);
                    final Bitmap imageBitmap = bitmapMap.get(KEY_IMAGE);
                    // A missing icon always fails the mapping; a missing main image fails it only
                    // when a media view is required.
                    if (iconBitmap == null) {
                        String msg = "Failed to download icon drawable.";
                        GfpLogger.e(LOG_TAG, msg);
                        listener.onMappingFailed(msg);
                        return;
                    } else if (nativeAdOptions.hasMediaView() && imageBitmap == null) {
                        String msg = "Failed to download main image drawable.";
                        GfpLogger.e(LOG_TAG, msg);
                        listener.onMappingFailed(msg);
                        return;
                    }

                    Image icon = new Image() {

                        @Override
                        public double getScale() {
                            return 1.0;
                        }

                        @Override
                        public Drawable getDrawable() {
                            // Resources.getSystem() uses system density, not the app's, when
                            // scaling the drawable.
                            return new BitmapDrawable(Resources.getSystem(), iconBitmap);
                        }

                        @Nullable
                        @Override
                        public Uri getUri() {
                            return Uri.parse(nativeAd.getIconImageUrl());
                        }
                    };
                    setIcon(icon);

                    if (nativeAdOptions.hasMediaView()) {
                        Image image = new Image() {

                            @Override
                            public double getScale() {
                                return 1.0;
                            }

                            @Override
                            public Drawable getDrawable() {
                                return new BitmapDrawable(Resources.getSystem(), imageBitmap);
                            }

                            @Nullable
                            @Override
                            public Uri getUri() {
                                return Uri.parse(nativeAd.getMainImageUrl());
                            }
                        };
                        setImage(image);
                    }

                    listener.onMappingSuccess();
                }
            });

        } else {
            String msg = "Ad from MoPub has inappropriate native ad object.";
            GfpLogger.e(LOG_TAG, msg);
            listener.onMappingFailed(msg);
        }
    }

    @Nullable
    @Override
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.MOPUB;
    }

    @Override
    public boolean isAdInvalidated() {
        // Assumes nativeAd is non-null, so call this only for a mapper that passed
        // isValidNativeAd.
        return nativeAd.isInvalidated();
    }

    @Override
    @CheckResult
    public boolean isValidNativeAd() {
        return nativeAd != null;
    }

    @Override
    public void trackView(@NonNull GfpNativeAdView nativeAdView, @Nullable GfpMediaView mediaView,
        @NonNull Map<String, View> clickableAssetViews) {

        try {
            super.trackView(nativeAdView, mediaView, clickableAssetViews);
        } catch (IllegalArgumentException e) {
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()));
            return;
        }

        // A media view passed in when hasMediaView is false is rejected rather than ignored.
        if (!nativeAdOptions.hasMediaView() && mediaView != null) {
            GfpError error = new GfpError(
                GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_NATIVE_AD_THAT_MUST_HAVE_NOT_MEDIA_VIEW",
                "MediaView is not needed because hasMediaView is set to false."
            );
            trackListener.onTrackViewFailed(error);
            return;
        }

        ViewGroup innerAdViewGroup = nativeAdView.getInnerAdViewGroup(getRenderType());
        FrameLayout adContainerView;
        // The container is reused only if it is a FrameLayout tagged MOPUB; anything else gets a
        // fresh tagged container registered for this render type.
        if (innerAdViewGroup instanceof FrameLayout && innerAdViewGroup.getTag() == RenderType.MOPUB) {
            adContainerView = (FrameLayout) innerAdViewGroup;
        } else {
            adContainerView = new FrameLayout(nativeAdView.getContext());
            adContainerView.setTag(getRenderType());
            nativeAdView.setInnerAdViewGroup(getRenderType(), adContainerView);
        }

        ViewGroup assetsContainer = nativeAdView.getAssetsContainer();
        // The assets are moved under the container, and the container is added to nativeAdView, so
        // that prepare sees the clickable assets inside it.
        if (assetsContainer != null) {
            nativeAdView.removeView(assetsContainer);
            adContainerView.addView(assetsContainer);
            nativeAdView.addView(adContainerView);
        }

        nativeAd.prepare(adContainerView);

        FrameLayout adChoicesView = nativeAdView.getAdChoicesView();
        // The privacy icon is only added when the ad choices view has layout params, because its
        // size is read from them.
        if (adChoicesView != null && adChoicesView.getLayoutParams() != null) {
            ImageView privacyIconImageView = new ImageView(nativeAdView.getContext());
            final String privacyIconImageUrl = nativeAd.getPrivacyInformationIconImageUrl();
            final String privacyIconClickThroughUrl = nativeAd.getPrivacyInformationIconClickThroughUrl();

            // Without a provided icon URL, MoPub's built-in privacy drawable is shown.
            if (privacyIconImageUrl == null) {
                Drawable drawable = Drawables.NATIVE_PRIVACY_INFORMATION_ICON
                    .createDrawable(nativeAdView.getContext());
                privacyIconImageView.setImageDrawable(drawable);
            } else {
                NativeImageHelper.loadImageView(privacyIconImageUrl, privacyIconImageView);
            }

            privacyIconImageView.setOnClickListener(
                v -> new UrlHandler.Builder()
                        .withSupportedUrlActions(
                                UrlAction.IGNORE_ABOUT_SCHEME,
                                UrlAction.OPEN_NATIVE_BROWSER,
                                UrlAction.OPEN_IN_APP_BROWSER,
                                UrlAction.HANDLE_SHARE_TWEET,
                                UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
                                UrlAction.FOLLOW_DEEP_LINK)
                        .build().
                        handleUrl(nativeAdView.getContext(), privacyIconClickThroughUrl)
                    );

            privacyIconImageView.setVisibility(View.VISIBLE);
            adChoicesView.addView(privacyIconImageView);

            final int adChoicesViewWidth = adChoicesView.getLayoutParams().width;
            final int adChoicesViewHeight = adChoicesView.getLayoutParams().height;
            // The icon is square, with its side equal to the smaller dimension; for example 40x24
            // gives 24x24. A MATCH_PARENT (-1) or WRAP_CONTENT (-2) value becomes the result as
            // is.
            final int width = Math.min(adChoicesViewWidth, adChoicesViewHeight);
            final int height = width;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // Placements 0, 2 and 3 map to top-left, bottom-right and bottom-left; any other
            // value, including 1, falls to top-right.
            switch(nativeAdOptions.getAdChoicePlacement()) {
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

            privacyIconImageView.setLayoutParams(params);
        }

        if (mediaView != null) {
            // The main image is drawn into the media view as a plain ImageView; nothing happens if
            // mapping set no image.
            if (getImage() != null && getImage().getDrawable() != null) {
                ImageView imageView = new ImageView(nativeAdView.getContext());
                imageView.setImageDrawable(getImage().getDrawable());
                mediaView.addView(imageView);
                imageView.setAdjustViewBounds(true);
            }
        }

        nativeAdView.requestLayout();

        trackListener.onTrackViewSuccess(nativeAdView);
    }

    @Override
    public void untrackView(@NonNull GfpNativeAdView nativeAdView, @Nullable GfpMediaView mediaView) {
        // This undoes trackView: it empties and detaches the MoPub container, then clears MoPub's
        // tracking on it.
        ViewGroup adContainerViewGroup = nativeAdView.getInnerAdViewGroup(getRenderType());
        if (adContainerViewGroup != null) {
            adContainerViewGroup.removeAllViews();
            nativeAdView.removeView(adContainerViewGroup);
            nativeAd.clear(adContainerViewGroup);
        }

        FrameLayout adChoicesView = nativeAdView.getAdChoicesView();
        if (adChoicesView != null) {
            adChoicesView.removeAllViews();
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        trackListener.onUntrackView();
    }
}
