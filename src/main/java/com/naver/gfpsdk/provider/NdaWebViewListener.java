package com.naver.gfpsdk.provider;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;

/**
 * This interface is set on NDA WebView to receive callback about events from NDA WebView.
 * NdaWebViewBase is a view that renders the HTML document into the layout.
 */
public interface NdaWebViewListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdCommanded(@NonNull final Uri uri);

    void onError(@NonNull final GfpError error);

    /**
     * Returns whether the click was handled; the argument is the URI to track if handling fails.
     * A listener that does not handle clicks answers false.
     */
    default boolean handleClick(@NonNull final String initialUriStringToTrackOnFailure) {
        return false;
    }
}
