package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * This interface provides the method to create NdaWebViewBase
 */
public interface NdaWebViewDelegate {
    /**
     * Must return a new, non-null web view for the given context.
     */
    @NonNull
    NdaWebViewBase create(@NonNull final Context context);
}
