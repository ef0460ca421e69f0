package com.naver.gfpsdk.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.ext.nda.R;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.DimensionUtils;
import com.naver.gfpsdk.util.ImageLoader;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Locale;

/**
 * Maps one media item into a single image and lays out the ad badge and privacy icon.
 */
public class NdaNativeSimpleAdMapper extends GfpNativeSimpleAdMapper {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String LOG_TAG = NdaNativeSimpleAdMapper.class.getSimpleName();

    private static final int COMMON_MARGIN = 8;

    /**
     * The main image is loaded at 2x, and getScale reports the same factor.
     */
    @VisibleForTesting public static final double IMAGE_SCALE_FACTOR = 2.0;

    /**
     * Long.MIN_VALUE means "not loaded yet" and Long.MAX_VALUE means "rendered"; any other value
     * is the load time in milliseconds.
     */
    @VisibleForTesting public long loadedTimeMillis = Long.MIN_VALUE;

    private final NativeData.Media media;
    private final String privacyUrl;
    private final long expireTimeMillis;

    public NdaNativeSimpleAdMapper(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                                   @NonNull NativeSimpleAdTrackListener trackListener,
                                   @NonNull NativeData.Media media,
                                   String privacyUrl,
                                   long expireTimeMillis) {
        super(nativeSimpleAdOptions, trackListener);
        this.media = media;
        this.privacyUrl = privacyUrl;
        this.expireTimeMillis = expireTimeMillis;
    }

    @Override
    public boolean isAdInvalidated() {
        // Ad never expires if the expire time has not been set
        if (expireTimeMillis <= 0) {
            return false;
        }

        if (loadedTimeMillis == Long.MIN_VALUE) {
            // Ad expires if it is not loaded yet
            return true;
        } else if (loadedTimeMillis == Long.MAX_VALUE) {
            // Ad never expires if it is printed
            return false;
        }

        // Example: with the ad loaded at 1000 and expireTimeMillis set to 60000, the ad is invalid
        // once the current time passes 61000.
        return (System.currentTimeMillis() - loadedTimeMillis) > expireTimeMillis;
    }

    public final void mapNativeSimpleAd(@NonNull Context context,
                                        @NonNull NativeSimpleAdMapperListener listener) {
        // The listener gets exactly one callback, onMappingFailed or onMappingSuccess.
        ImageLoader.getInstance().loadBitmap(media.getSrc(), IMAGE_SCALE_FACTOR, new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadFailure(String msg) {
                String errorMsg = String.format("Failed to load main image: %s", msg);
                GfpLogger.e(LOG_TAG, errorMsg);
                listener.onMappingFailed(errorMsg);
            }

            @Override
            public void onLoadSuccess(@NonNull final Bitmap bitmap) {
                int requiredWidth = media.getWidth();
                int requiredHeight = media.getHeight();
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                // This check is repeated after the load because the decoded bitmap can have zero
                // size even when the media size was validated.
                if (requiredWidth <= 0 || requiredHeight <= 0 || originWidth <= 0 || originHeight <= 0) {
                    String errorMsg = String.format(Locale.US, "Invalid main image " +
                                    "(required: %d x %d, origin: %d x %d)",
                            requiredWidth, requiredHeight, originWidth, originHeight);
                    GfpLogger.e(LOG_TAG, errorMsg);
                    listener.onMappingFailed(errorMsg);
                    return;
                }

                setImage(new Image() {
                    @Override
                    public Drawable getDrawable() {
                        // Each call makes a new drawable over the same bitmap.
                        return new BitmapDrawable(context.getResources(), bitmap);
                    }

                    @Override
                    public int getWidth() {
                        return bitmap.getWidth();
                    }

                    @Override
                    public int getRequiredWidth() {
                        return media.getWidth();
                    }

                    @Override
                    public int getHeight() {
                        return bitmap.getHeight();
                    }

                    @Override
                    public int getRequiredHeight() {
                        return media.getHeight();
                    }

                    @Nullable
                    @Override
                    public Uri getUri() {
                        Uri imageUri;
                        try {
                            // A URI that cannot be parsed gives null instead of throwing.
                            imageUri = Uri.parse(media.getSrc());
                        } catch (Exception e) {
                            imageUri = null;
                        }
                        return imageUri;
                    }

                    @Override
                    public double getScale() {
                        return IMAGE_SCALE_FACTOR;
                    }
                });

                // The load time is recorded before reporting success, so the expiry clock starts
                // from the completed load.
                loadedTimeMillis = System.currentTimeMillis();
                listener.onMappingSuccess();
            }
        });
    }

    @Override
    public void trackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        super.trackView(nativeSimpleAdView);

        Context context = nativeSimpleAdView.getContext();
        if (context == null) {
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", "Context is null."));
            return;
        }

        Image mainImage = getImage();
        if (mainImage == null || mainImage.getDrawable() == null) {
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR", "Invalid main image."));
            return;
        }

        // Main media view
        GfpMediaView mediaView = nativeSimpleAdView.getMediaView();
        NdaMediaView ndaMediaView;
        View innerMediaView = mediaView.getInnerMediaView(RenderType.NDA_NATIVE_SIMPLE);
        // An inner view left by an earlier call is reused, so tracking again does not create a new
        // NdaMediaView.
        if (innerMediaView instanceof NdaMediaView) {
            ndaMediaView = (NdaMediaView) innerMediaView;
        } else {
            ndaMediaView = new NdaMediaView(context);
            ndaMediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mediaView.setInnerMediaView(RenderType.NDA_NATIVE_SIMPLE, ndaMediaView);
        }
        mediaView.addView(ndaMediaView);

        int intrinsicWidth = mainImage.getDrawable().getIntrinsicWidth();
        int intrinsicHeight = mainImage.getDrawable().getIntrinsicHeight();
        // This is the ratio of drawable pixels to bitmap pixels. Example: a 400px-high bitmap with
        // an 800px intrinsic height gives 2.0, so a required 300x150 becomes 600x300.
        double downloadedImageScaleFactor = intrinsicHeight / (double) mainImage.getHeight();
        int requiredWidth = (int) Math.round(mainImage.getRequiredWidth() * downloadedImageScaleFactor);
        int requiredHeight = (int) Math.round(mainImage.getRequiredHeight() * downloadedImageScaleFactor);

        // Scale the drawable's size so that its height matches the required height
        double scaleFactor = (requiredHeight == intrinsicHeight || intrinsicHeight == 0)
                ? 1.0
                : (float) requiredHeight / intrinsicHeight;
        int originalWidth = (int) Math.round(intrinsicWidth * scaleFactor);
        int originalHeight = (int) Math.round(intrinsicHeight * scaleFactor);

        ndaMediaView.setMediaContent(new NdaMediaView.MediaContent() {

            @NonNull
            @Override
            public Drawable getMainImageDrawable() {
                return mainImage.getDrawable();
            }

            @Override
            public int getRequiredWidth() {
                return requiredWidth;
            }

            @Override
            public int getRequiredHeight() {
                return requiredHeight;
            }

            @Override
            public int getOriginalWidth() {
                return originalWidth;
            }

            @Override
            public int getOriginalHeight() {
                return originalHeight;
            }

            @Override
            public ImageView.ScaleType getScaleType() {
                return ImageView.ScaleType.CENTER_CROP;
            }
        });

        // Additional container
        FrameLayout additionalContainer = nativeSimpleAdView.getAdditionalContainer();
        // 8dp in pixels; used for the badge and privacy icon margins.
        int margin = DimensionUtils.dipsToIntPixels(context, COMMON_MARGIN);

        // Ad badge
        if (nativeSimpleAdOptions.isRenderAdBadge()) {
            ImageView adBadgeView = new ImageView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.RIGHT);
            lp.setMargins(0, 0, margin, margin);
            adBadgeView.setLayoutParams(lp);
            adBadgeView.setImageResource(R.drawable.gfp__ad__badge);

            additionalContainer.addView(adBadgeView);
        }

        // Privacy icon
        if (StringUtils.isNotBlank(privacyUrl)) {
            GfpAdChoicesView adChoiceContainer = new GfpAdChoicesView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Set placement
            int adChoicePlacement = nativeSimpleAdOptions.getAdChoicePlacement();
            // 0 is top left, 2 is bottom left, and any other value, including 1, is top right.
            switch (adChoicePlacement) {
                case 2:
                    // Bottom left
                    lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    lp.setMargins(margin, 0, 0, margin);
                    break;
                case 0:
                    // Top left
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    lp.setMargins(margin, margin, 0, 0);
                    break;
                default:
                    // Top right
                    lp.gravity = Gravity.TOP | Gravity.RIGHT;
                    lp.setMargins(0, margin, margin, 0);
                    break;
            }
            adChoiceContainer.setLayoutParams(lp);
            ImageView privacyIconView = new ImageView(context);
            privacyIconView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            privacyIconView.setImageResource(R.drawable.gfp__ad__icon_privacy);
            adChoiceContainer.addView(privacyIconView);
            additionalContainer.addView(adChoiceContainer);
        }

        nativeSimpleAdView.requestLayout();

        // Marks the ad as rendered, so isAdInvalidated never expires it after this point.
        loadedTimeMillis = Long.MAX_VALUE;
        trackListener.onTrackViewSuccess(nativeSimpleAdView);
    }

}
