package com.nhn.android.inappwebview.listeners;

/**
 * A default handler that never consumes the back press. Subclasses override it and return true
 * when they do.
 */
public class OnKeyEventListener {
    public boolean onBackPressed() {
        return false;
    }
}
