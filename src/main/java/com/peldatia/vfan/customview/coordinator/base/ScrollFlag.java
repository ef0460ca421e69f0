package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollFlag {
    /**
     * AppBarLayout의 scroll_Flag들을 check하는 것들을 모아두 객체
     */

    private int scrollFlags;
    private View scrollableView;

    /**
     * Takes the first child carrying SCROLL_FLAG_SCROLL and records its flags; a null layout or no
     * such child leaves scrollableView null.
     */
    public ScrollFlag(AppBarLayout layout) {
        if (layout == null) {
            return;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams scrollLayoutParams = (AppBarLayout.LayoutParams) params;
                int flags = scrollLayoutParams.getScrollFlags();
                if ((flags & AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) != 0) {
                    // ScrollableView found
                    scrollableView = child;
                    scrollFlags = flags;
                    break;
                }
            }
        }
    }

    public View getScrollableView() {
        return scrollableView;
    }

    /**
     * Every check returns false while scrollableView is null, whatever flags are stored.
     */
    public boolean isEnterAlwaysCollapsed() {
        return scrollableView != null && (scrollFlags & AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED) != 0;
    }

    public boolean isEnterAlways() {
        return scrollableView != null && (scrollFlags & AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS) != 0;
    }

    public boolean isExitUntilCollapsed() {
        return scrollableView != null && (scrollFlags & AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0;
    }

    public boolean isScroll() {
        return scrollableView != null && (scrollFlags & AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) != 0;
    }

    public boolean isSnap() {
        return scrollableView != null && (scrollFlags & AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP) != 0;
    }

    /**
     * True only when ENTER_ALWAYS and ENTER_ALWAYS_COLLAPSED are both set.
     */
    public boolean isEnterAlwaysAndCollapsed() {
        return isEnterAlways() && isEnterAlwaysCollapsed();
    }
}
