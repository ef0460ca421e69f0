package com.naver.gfpsdk.provider;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This interface provides the methods to manage NDA WebView
 */
public interface NdaWebViewBase {
    @NonNull View getView();

    void setNdaWebViewListener(@NonNull final NdaWebViewListener listener);

    void loadAd(@NonNull final String htmlAd);

    /**
     * Evaluates JavaScript code from Java.
     */
    void evaluateJavascript(@NonNull final String script, @Nullable final ValueCallback<String> resultCallback);

    void postProcessLandingEvent();

    void setOverrideClickHandling(final boolean isOverrideClickHandling);

    void destroy();
}
