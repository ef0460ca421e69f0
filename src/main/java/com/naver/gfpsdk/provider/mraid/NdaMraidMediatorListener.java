package com.naver.gfpsdk.provider.mraid;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Host callbacks for actions and page events coming from the MRAID bridge.
 */
public interface NdaMraidMediatorListener {
    void onClose();

    void onExpand(@Nullable String url);

    void onSetOrientationProperties(boolean allowOrientationChange, @NonNull String forceOrientation);

    void onOpen(@NonNull String url);

    void onResize(@NonNull Rect sourceRect, boolean container);

    void onPageLoaded();

    void unload();

    boolean isTwoPartExpandAd();

    void onPlayVideo(@NonNull String url);

    /**
     * The error is reported together with the MraidCommand that caused it.
     */
    void notifyErrorEvent(String message, MraidCommand command);
}
