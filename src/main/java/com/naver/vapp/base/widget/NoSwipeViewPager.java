package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipe gestures while swipeLocked is set. Page changes through
 * setCurrentItem still work, and only their animation is controlled by blockPageAnim.
 */
public class NoSwipeViewPager extends ViewPager {
    public interface OnDispatchTouchEventListener {
        public boolean handleTouchEvent(MotionEvent event);
    }

    /**
     * Starts locked, so a freshly inflated pager does not swipe until setSwipeLocked(false) is
     * called.
     */
    private boolean swipeLocked = true;
    private boolean blockPageAnim = false; // if true, page changes are not animated
    private OnDispatchTouchEventListener touchListener;

    public void setBlockPageAnim(boolean blockPageAnim) {
        this.blockPageAnim = blockPageAnim;
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        touchListener = listener;
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument call animates unless blockPageAnim is set.
        super.setCurrentItem(item, !blockPageAnim); /* true 로 넘긴게   => blockPageAnim false */
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A caller's smoothScroll request is honoured only while page animations are not blocked;
        // blockPageAnim always wins.
        super.setCurrentItem(item, blockPageAnim == false && smoothScroll);
    }

    // default constructor from designer
    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, touches are never intercepted, so child views still receive them.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, touches are not consumed, so they fall through to views behind the pager.
        return !swipeLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting no horizontal scroll while locked keeps parents from treating the pager as
        // swipeable.
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A listener that returns true consumes the event before the pager or its children see it.
        if (touchListener != null) {
            if (touchListener.handleTouchEvent(event)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(event);
    }
}
