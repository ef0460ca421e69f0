package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping starts locked; while locked it neither scrolls nor takes touches, and
 * page changes can be made instant.
 */
public class NoSwipeViewPager extends ViewPager {
    private boolean swipeLocked = true;
    private boolean blockPageAnim = false;

    public interface OnDispatchTouchEventListener {
        boolean consumeTouchEvent(MotionEvent event);
    }

    private OnDispatchTouchEventListener listener;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reporting no horizontal scroll while locked lets a parent or child take the horizontal drag.
     */
    @Override public boolean canScrollHorizontally(int direction) {
        if (swipeLocked) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    /**
     * The listener sees every event first, locked or not; returning true stops it before the pager
     * and its children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            if (listener.consumeTouchEvent(event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }

    /**
     * While locked the pager never intercepts, so touches go to the page's own children.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setBlockPageAnim(boolean blockAnim) {
        blockPageAnim = blockAnim;
    }

    /**
     * When animation is blocked, every page change jumps with no smooth scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !blockPageAnim);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    /**
     * Smooth scrolling happens only when the caller asks for it and animation is not blocked.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, !blockPageAnim && smoothScroll);
    }
}
