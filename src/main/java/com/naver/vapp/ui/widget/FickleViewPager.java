package com.naver.vapp.ui.widget;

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
 * A ViewPager whose swiping can be blocked by direction through a listener, with a scroller whose
 * page-change duration can be scaled.
 */
public class FickleViewPager extends ViewPager {
    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }

    public interface OnFickleEventCheckListener {
        public FickleViewPager.SwipeDirection checkSwipeDirection(MotionEvent event);
    }

    private boolean dragging = false;

    private ScrollerCustomDuration scroller = null;
    private FickleViewPager.SwipeDirection swipeDirection = SwipeDirection.NONE;

    private OnFickleEventCheckListener fickleEventListener;
    private float lastTouchX;
    private GestureDetector gestureDetector;

    public FickleViewPager(Context context) {
        super(context);
    }

    public FickleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetScroller() {
        injectScroller();
    }

    /**
     * Returns false (blocks) when the listener says ALL or when the detected direction equals the
     * reported one. When no listener is set, touch handling skips this check entirely.
     */
    public boolean isSwipeAllowed(MotionEvent event) {
        SwipeDirection detectedDirection = detectSwipeDirection(event);
        if (swipeDirection == SwipeDirection.ALL) {
            return false;
        }

        if (swipeDirection == detectedDirection) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (fickleEventListener == null) {
            return super.onInterceptTouchEvent(event);
        }

        // The listener is asked again on every touch event, so its answer may change in the middle
        // of a gesture.
        swipeDirection = fickleEventListener.checkSwipeDirection(event);
        return this.isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fickleEventListener == null) {
            return super.onTouchEvent(event);
        }

        swipeDirection = fickleEventListener.checkSwipeDirection(event);
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        return this.isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    public void setOnFickleEventCheckListener(OnFickleEventCheckListener listener) {
        fickleEventListener = listener;
    }

    /**
     * Throws a NullPointerException until resetScroller has installed the custom scroller
     * successfully.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setDurationScale(scrollFactor);
    }

    public class ScrollerCustomDuration extends Scroller {
        private double durationScale = 1.0;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public ScrollerCustomDuration(Context context, Interpolator interpolator,
                                      boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public void setDurationScale(double scale) {
            durationScale = scale;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int baseDuration) {
            // For example, a scale of 2.0 turns a 250 ms scroll into 500 ms.
            super.startScroll(startX, startY, dx, dy, (int) (baseDuration * durationScale));
        }
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection; if that fails, the error is
     * swallowed and the default scroller stays in use.
     */
    private void injectScroller() {
        try {
            Field fieldMeta = ViewPager.class.getDeclaredField("mScroller");
            fieldMeta.setAccessible(true);

            scroller = new ScrollerCustomDuration(getContext(),
                    new LinearInterpolator());
            fieldMeta.set(this, scroller);
        } catch (Exception ignore) {
        }

    }

    /**
     * Compares each move with the last DOWN position: a rightward move reports LEFT, a leftward
     * one RIGHT, and anything else reports ALL.
     */
    public SwipeDirection detectSwipeDirection(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    float delta = event.getX() - lastTouchX;
                    if (delta > 0) {
                        return SwipeDirection.LEFT;
                    } else if (delta < 0) {
                        return SwipeDirection.RIGHT;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return SwipeDirection.ALL;
    }
}
