package com.naver.vapp.shared.api.core;

/**
 * Called when a request fails.
 */
public interface OnErrorListener {
    void onError(Throwable throwable);
}
