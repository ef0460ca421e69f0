package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The NDA web view delegate used unless the host app supplies its own: it creates the SDK's own
 * DefaultNdaWebViewImpl, which supports the APS base URL and MRAID.
 */
public class DefaultNdaWebViewDelegate implements NdaWebViewDelegate {

    @Override
    public NdaWebViewBase create(@NonNull final Context context) {
        return new DefaultNdaWebViewImpl(context);
    }
}
