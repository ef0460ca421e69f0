package com.naver.gfpsdk.provider;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.VideoAdRenderingSettings;
import com.naver.gfpsdk.model.type.LinearAdType;

/**
 * Carries the player, UI container, rendering settings and linear ad type to a video adapter.
 * Fields are set once here and are reachable both directly and through the getters below.
 */
public class VideoAdapterParam {

    public final FrameLayout adUiContainer;
    public final AdVideoPlayer adVideoPlayer;

    public final VideoAdRenderingSettings renderingSettings;
    public final LinearAdType linearAdType;

    /**
     * Arguments are annotated non-null but not checked at runtime.
     */
    public VideoAdapterParam(
            @NonNull AdVideoPlayer adVideoPlayer,
            @NonNull FrameLayout adUiContainer,
            @NonNull VideoAdRenderingSettings renderingSettings,
            @NonNull LinearAdType linearAdType) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;
        this.renderingSettings = renderingSettings;
        this.linearAdType = linearAdType;
    }

    public FrameLayout getAdUiContainer() {
        return adUiContainer;
    }

    public AdVideoPlayer getAdVideoPlayer() {
        return adVideoPlayer;
    }

    public LinearAdType getLinearAdType() {
        return linearAdType;
    }

    public VideoAdRenderingSettings getRenderingSettings() {
        return renderingSettings;
    }
}
