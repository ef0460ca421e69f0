package tv.vlive.api.core;

/**
 * Called when a request fails.
 */
public interface OnErrorListener {
    void onError(Throwable throwable);
}
