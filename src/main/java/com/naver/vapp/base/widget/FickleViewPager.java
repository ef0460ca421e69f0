package com.naver.vapp.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Fickle = 변덕스러운.
 * 리스너가 알려주는 방향으로만 swipe를 허용하는 ViewPager.
 */

public class FickleViewPager extends ViewPager {

    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }

    private boolean canScroll = false;
    public interface OnFickleEventCheckListener {
        public SwipeDirection checkSwipeDirection(MotionEvent ev);
    }

    /**
     * Scroller whose scroll duration is multiplied by scrollFactor; a factor of 2 turns a 250ms
     * page snap into 500ms.
     */
    public class ScrollerCustomDuration extends Scroller {

        private double scrollFactor = 1;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setDurationFactor(double factor) {
            scrollFactor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }

    private ScrollerCustomDuration customScroller = null;

    public FickleViewPager(Context context) {
        super(context);

    }

    public FickleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swaps ViewPager's private scroller by reflection. If that fails, the error is ignored and
     * customScroller stays null.
     */
    private void replaceScroller() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            customScroller = new ScrollerCustomDuration(getContext(), new LinearInterpolator());
            mScroller.set(this, customScroller);

        } catch (Exception e) {

        }
    }

    public void initScroller() {
        replaceScroller();
    }

    private float downX;
    private SwipeDirection swipeDirection = SwipeDirection.NONE;

    /**
     * Finger moving right (x rising) is reported as LEFT and moving left as RIGHT. Events other
     * than DOWN and MOVE, and a MOVE with no x change, give ALL.
     */
    public SwipeDirection getSwipeDirection(MotionEvent ev) {
        SwipeDirection result = SwipeDirection.ALL;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float curX = ev.getX();
                if (curX - downX > 0) {
                    result = SwipeDirection.LEFT;
                } else if (curX - downX < 0) {
                    result = SwipeDirection.RIGHT;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = SwipeDirection.ALL;
            }
        }
        return result;
    }

    /**
     * Note the inverted meaning: this is true when the listener's allowed direction is not ALL and
     * differs from the gesture's direction.
     */
    public boolean isSwipeBlocked(MotionEvent ev) {
        // The direction is read first, so a DOWN records downX even while the listener says ALL.
        return swipeDirection != getSwipeDirection(ev) && swipeDirection != SwipeDirection.ALL;
    }

    private OnFickleEventCheckListener listener;
    private GestureDetector gestureDetector;

    /**
     * With a listener set, the pager handles the event only when isSwipeBlocked is true; otherwise
     * it neither intercepts nor consumes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (null == this.listener) {
            return super.onInterceptTouchEvent(ev);
        }

        swipeDirection = this.listener.checkSwipeDirection(ev);

        if (isSwipeBlocked(ev)) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null == this.listener) {
            return super.onTouchEvent(ev);
        }

        swipeDirection = this.listener.checkSwipeDirection(ev);
        if (null != gestureDetector) {
            gestureDetector.onTouchEvent(ev);
        }
        if (isSwipeBlocked(ev)) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setOnFickleEventCheckListener(OnFickleEventCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Must follow initScroller; before that, or if the reflective swap failed, customScroller is
     * null and this throws.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        customScroller.setDurationFactor(scrollFactor);
    }
}
