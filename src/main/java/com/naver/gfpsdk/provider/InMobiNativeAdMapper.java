package com.naver.gfpsdk.provider;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.ads.InMobiNative;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

/**
 * Turns a loaded InMobiNative into GFP native assets and renders its primary view inside the
 * GfpMediaView. Tracking fails when there is no media view.
 */
public final class InMobiNativeAdMapper extends GfpNativeAdMapper {

    private static final String LOG_TAG = InMobiNativeAdMapper.class.getSimpleName();
    private final InMobiNative nativeAd;
    private Target iconTarget;

    public InMobiNativeAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions,
                                @NonNull InMobiNativeAdMapper.NativeAdTrackListener trackListener,
                                InMobiNative nativeAd) {
        super(nativeAdOptions, trackListener);
        this.nativeAd = nativeAd;
    }

    @Override
    @Nullable
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public final RenderType getRenderType() {
        return RenderType.INMOBI;
    }

    @Override
    public boolean isAdInvalidated() {
        // This mapper never marks the ad as invalidated.
        return false;
    }

    @Override
    @CheckResult
    public boolean isValidNativeAd() {
        return nativeAd != null;
    }

    /**
     * Gives the listener one outcome. A null ad or a bad icon address fails right away; otherwise
     * the result comes only from the icon load callbacks.
     */
    public void mapInMobiNative(@NonNull NativeAdMapperListener listener) {
        if (!isValidNativeAd()) {
            GfpLogger.e(LOG_TAG, "Ad from InMobi has inappropriate native ad object.");
            listener.onMappingFailed("Ad from InMobi has inappropriate native ad object.");
            return;
        }

        final Uri iconUri;
        try {
            // A null or malformed icon address fails here, through URL or URI parsing, before any
            // asset is set.
            iconUri = Uri.parse(new URL(nativeAd.getAdIconUrl()).toURI().toString());
        } catch (MalformedURLException | URISyntaxException e) {
            GfpLogger.e(LOG_TAG, e.getMessage());
            listener.onMappingFailed(e.getMessage());
            return;
        }

        setTitle(nativeAd.getAdTitle());
        setBody(nativeAd.getAdDescription());
        setCallToAction(nativeAd.getAdCtaText());
        // The main image is only a transparent placeholder with no URI and a scale of 1.0. The
        // visible creative is the view that renderPrimaryView adds to the media view.
        setImage(new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.TRANSPARENT);
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public double getScale() {
                return 1.0;
            }
        });
        Picasso.get()
                .load(iconUri)
                .into(iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The bitmap is wrapped with system Resources, so its density comes from
                        // the system display metrics, not from app resources.
                        final Drawable iconDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
                        setIcon(new Image() {
                            @Override
                            public Drawable getDrawable() {
                                return iconDrawable;
                            }

                            @Override
                            public Uri getUri() {
                                return iconUri;
                            }

                            @Override
                            public double getScale() {
                                return 1.0;
                            }
                        });
                        // Success is reported only after the icon has loaded, so an ad whose icon
                        // cannot be fetched is never delivered.
                        listener.onMappingSuccess();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        GfpLogger.e(LOG_TAG, "Failed to download a icon drawable.");
                        listener.onMappingFailed("Failed to download a icon drawable.");
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        //NO_OP
                    }
                });
    }

    /**
     * The base class validates first, and its IllegalArgumentException is reported as a rendering
     * error instead of being thrown. After that, a missing media view is also reported as an
     * error.
     */
    @Override
    public void trackView(@NonNull final GfpNativeAdView adView, @Nullable final GfpMediaView mediaView, @NonNull Map<String, View> clickableAssetViews) {
        try {
            super.trackView(adView, mediaView, clickableAssetViews);
        } catch (IllegalArgumentException e) {
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()));
            return;
        }

        if (mediaView == null) {
            String errorMsg = "InMobi native ad requires media view.";
            GfpLogger.e(LOG_TAG, errorMsg);
            trackListener.onTrackViewFailed(new GfpError(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_NATIVE_AD_THAT_MUST_HAVE_MEDIA_VIEW", errorMsg));
            return;
        }

        FrameLayout inMobiAdView;
        ViewGroup inMobiAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        // An existing inner group is reused only if it is a FrameLayout tagged INMOBI. Otherwise a
        // new tagged frame replaces it, so the tag marks frames created here.
        if (inMobiAdViewGroup instanceof FrameLayout && inMobiAdViewGroup.getTag() == RenderType.INMOBI) {
            inMobiAdView = (FrameLayout) inMobiAdViewGroup;
        } else {
            inMobiAdView = new FrameLayout(adView.getContext());
            inMobiAdView.setTag(getRenderType());
            adView.setInnerAdViewGroup(getRenderType(), inMobiAdView);
        }

        // The assets container is moved from the ad view into the inner frame, and the frame takes
        // its place in the ad view. With no assets container, the frame is not attached here.
        ViewGroup assetsContainer = adView.getAssetsContainer();
        if (assetsContainer != null) {
            adView.removeView(assetsContainer);

            inMobiAdView.addView(assetsContainer);
            adView.addView(inMobiAdView);
        }

        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        // Renders at once unless the media view is MATCH_PARENT wide and not laid out yet (width
        // 0). In that case it waits for a layout pass, so the width used is the measured one, not
        // 0.
        if (mediaView.getWidth() != 0 || lp == null || lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            renderPrimaryView(adView, inMobiAdView, mediaView);
        } else {
            ViewTreeObserver viewTreeObserver = mediaView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so rendering runs once and not on
                        // every later layout pass.
                        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        renderPrimaryView(adView, inMobiAdView, mediaView);
                    }
                });
            }
        }

        // Every clickable asset except the one keyed "103" gets this click listener, and null
        // views are skipped. Any listener already set on those views is replaced.
        for (Map.Entry<String, View> entry : clickableAssetViews.entrySet()) {
            if (!entry.getKey().equals("103") && entry.getValue() != null) {
                entry.getValue().setOnClickListener((event) -> nativeAd.reportAdClickAndOpenLandingPage());
            }
        }

        adView.requestLayout();
        // Success is reported even when rendering is still deferred to the layout listener.
        trackListener.onTrackViewSuccess(adView);
    }

    /**
     * Sizes the primary view to fit the media view. Example: media 1000x500 gives a ratio of 0.5;
     * ad view 1000x600 gives 0.6. Since 0.5 <= 0.6, the width becomes (int)(500 / 0.6) = 833 and
     * the view is requested again. With an unknown media size the ratio stays 0 and the first view
     * is kept.
     */
    private void renderPrimaryView(GfpNativeAdView adView, FrameLayout adViewFrameLayout, GfpMediaView mediaView) {
        View view;
        int mediaViewWidth = mediaView.getWidth();
        int mediaViewHeight = mediaView.getHeight();

        float mediaViewVerticalAspectRatio = 0;
        if (mediaViewWidth > 0 && mediaViewHeight > 0) {
            mediaViewVerticalAspectRatio = ((float) mediaViewHeight) / mediaViewWidth;
        }

        view = nativeAd.getPrimaryViewOfWidth(adView.getContext(), adViewFrameLayout, adView, mediaViewWidth);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        float nativeAdVerticalAspectRatio = ((float) lp.height) / (float) lp.width;

        // The primary view would be too tall at full width, so narrow it to fit the media view's height.
        if (mediaViewVerticalAspectRatio != 0 && mediaViewVerticalAspectRatio <= nativeAdVerticalAspectRatio) {
            mediaViewWidth = (int) (mediaViewHeight / nativeAdVerticalAspectRatio);
            view = nativeAd.getPrimaryViewOfWidth(adView.getContext(), adViewFrameLayout, adView, mediaViewWidth);
        }

        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
        mediaView.addView(view);
    }

    /**
     * Removing the inner frame also drops the assets container that trackView moved into it. The
     * media view is cleared and the listener is always notified, even when nothing was tracked.
     */
    @Override
    public void untrackView(@NonNull GfpNativeAdView adView, @Nullable GfpMediaView mediaView) {
        ViewGroup inMobiAdViewGroup = adView.getInnerAdViewGroup(getRenderType());
        if (inMobiAdViewGroup != null) {
            inMobiAdViewGroup.removeAllViews();
            adView.removeView(inMobiAdViewGroup);
        }
        if (mediaView != null) {
            mediaView.removeAllViews();
        }
        trackListener.onUntrackView();
    }
}
