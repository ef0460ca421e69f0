package com.naver.gfpsdk.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.CollectionUtils;

import java.util.Map;

/**
 * Holds the assets and tracking hooks of one mediated native ad; the adapter hands it to the
 * listener through onAdLoaded.
 */
public abstract class GfpNativeAdMapper {

    public interface NativeAdMapperListener {
        void onMappingSuccess();
        void onMappingFailed(String message);
    }

    public interface NativeAdTrackListener {
        void onStartTrackingView();
        void onTrackViewSuccess(View adNativeView);
        void onTrackViewFailed(GfpError error);
        /** Only the SDK's own renderers show a privacy icon; network SDKs handle theirs. */
        default void onClickPrivacyIcon(@NonNull String privacyUrl) {
        }
        /** Only the SDK's own renderers have linkable assets; network SDKs handle their clicks. */
        default void onClickLinkableAsset(@NonNull NativeData.Link link) {
        }
        void onUntrackView();
    }

    public final GfpNativeAdOptions nativeAdOptions;
    public final NativeAdTrackListener trackListener;

    /**
     * Text assets and images share one Bundle keyed by fixed numeric strings; each getter must use
     * the same key as its setter.
     */
    private Bundle assets;

    /**
     * The Bundle starts empty, so every getter returns null until its setter is called.
     */
    public GfpNativeAdMapper(@NonNull GfpNativeAdOptions nativeAdOptions,
                             @NonNull NativeAdTrackListener trackListener) {
        this.assets = new Bundle();
        this.nativeAdOptions = nativeAdOptions;
        this.trackListener = trackListener;
    }

    /**
     * @return The mediated native ad which appears in the chosen ad.
     */
    @Nullable
    public abstract Object getNativeAd();

    /**
     * @return true, mediated native ad is valid.
     */
    public abstract boolean isValidNativeAd();

    /**
     * @return true, mediated native ad is invalidated.
     */
    public abstract boolean isAdInvalidated();

    /**
     * The advertiser name for the creative asset that appears in the chosen ad.
     * @return Advertiser name. null, if it is empty.
     */
    public String getAdvertiserName() {
        // Bundle.getString returns null when the key was never set.
        return assets.getString("100");
    }

    /**
     * The body for the creative asset that appears in the chosen ad.
     * @return Body text. null, if it is empty.
     */
    public String getBody() {
        return assets.getString("102");
    }

    /**
     * The call to action for the creative asset that appears in the chosen ad.
     * @return Call to action. null, if it is empty.
     */
    public String getCallToAction() {
        return assets.getString("106");
    }

    /**
     * The icon image for the creative asset that appears in the chosen ad.
     * @return An instance of {@link Image}. null, if it is empty.
     */
    public Image getIcon() {
        // The cast is only safe because setIcon() is the sole writer of this key.
        return (Image) assets.getSerializable("105");
    }

    /**
     * The image asset that appears in the chosen ad.
     * @return An instance of {@link Image}. null, if it is empty.
     */
    public Image getImage() {
        // The cast is only safe because setImage() is the sole writer of this key.
        return (Image) assets.getSerializable("104");
    }

    /**
     * The social context for the creative asset that appears in the chosen ad.
     * @return Social context. null, if it is empty.
     */
    public String getSocialContext() {
        return assets.getString("200");
    }

    /**
     * The title for the creative asset that appears in the chosen ad.
     * @return Title. null, if it is empty.
     */
    public String getTitle() {
        return assets.getString("101");
    }

    public void setAdvertiserName(String advertiserName) {
        // Setting null stores null, which the getter returns as null.
        assets.putString("100", advertiserName);
    }

    public void setBody(String body) {
        assets.putString("102", body);
    }

    public void setCallToAction(String callToAction) {
        assets.putString("106", callToAction);
    }

    public void setIcon(Image icon) {
        assets.putSerializable("105", icon);
    }

    public void setImage(Image image) {
        assets.putSerializable("104", image);
    }

    public void setSocialContext(String socialContext) {
        assets.putString("200", socialContext);
    }

    public void setTitle(String title) {
        assets.putString("101", title);
    }

    /**
     * @see RenderType
     * @return The type of mediated native ad.
     */
    public abstract RenderType getRenderType();

    /**
     * @param nativeAdView GfpNativeAdView tracking asset views
     * @param mediaView The view whose widget would be a media view.
     * @param clickableViews Map of assets ID and clickable view
     */
    @CallSuper
    public void trackView(@NonNull GfpNativeAdView nativeAdView, @Nullable GfpMediaView mediaView,
            @NonNull Map<String, View> clickableViews) {
        // The start is reported before validation, so the listener is notified even when the
        // checks below throw.
        trackListener.onStartTrackingView();
        if (nativeAdView.getContext() == null) {
            throw new IllegalArgumentException("Context is null.");
        }
        if (CollectionUtils.isEmpty(clickableViews)) {
            throw new IllegalArgumentException("Clickable views is empty.");
        }
    }

    public abstract void untrackView(@NonNull GfpNativeAdView nativeAdView, @Nullable GfpMediaView mediaView);

}
