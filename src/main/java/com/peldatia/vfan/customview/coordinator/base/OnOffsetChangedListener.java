package com.peldatia.vfan.customview.coordinator.base;

import com.peldatia.vfan.customview.coordinator.SmoothAppBarLayout;

/**
 * Receives offset changes from a SmoothAppBarLayout together with whether the bar is expanded.
 */
public interface OnOffsetChangedListener {
    /**
     * Called when the offset of the given {@link SmoothAppBarLayout} changes.
     *
     * @param appBarLayout the SmoothAppBarLayout which offset has changed
     * @param verticalOffset the vertical offset for the parent {@link SmoothAppBarLayout}, in px
     * @param isExpanded is appbar expanded or not
     */
    void onOffsetChanged(SmoothAppBarLayout appBarLayout, int verticalOffset,boolean isExpanded);
}
