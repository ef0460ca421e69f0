package com.naver.gfpsdk.provider;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A video player that also plays the ads of a provider: the container the ad UI is laid out in,
 * and whether an ad is being shown now.
 */
public interface AdVideoPlayerWithAdPlayback {
    @Nullable
    ViewGroup getAdUiContainer();

    boolean getIsAdDisplayed();
}
