package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

public interface ScrollTargetCallback {
    /**
     * Resolves which view inside rootView is the one that scrolls.
     */
    public View getScrollTarget(View rootView);
}
