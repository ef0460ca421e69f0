package com.naver.vapp.ui.main.imageflow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.naver.vapp.utils.LogManager;

import java.lang.reflect.Field;

/**
 * ViewPager that scrolls slowly for automatic page changes and at normal speed while the user
 * drags, and reports the start and end of user touch.
 */
public class ImageFlowViewPager extends ViewPager {
    private FlowScroller flowScroller = null;
    
    private UserScrollListener userScrollListener;

    public interface UserScrollListener {
        public void onScrollStart();
        public void onScrollEnd();
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the pager is settled on a page, so the next programmatic scroll
            // is stretched to five times its duration.
            if (positionOffset == 0) {
                if (flowScroller != null) {
                    flowScroller.setSpeedFactor(5.0f);
                }
            } else {
                if (flowScroller != null) {
                    flowScroller.setSpeedFactor(1.0f);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    public ImageFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(pageChangeListener);
        initScroller();
    }

    public void setUserScrollListener(UserScrollListener userScrollListener) {
        this.userScrollListener = userScrollListener;
    }

    // Swaps ViewPager's private scroller for one whose scroll duration can be scaled
    private void initScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // Reuses ViewPager's own interpolator so only the duration differs from stock
            // scrolling.
            flowScroller = new FlowScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, flowScroller);

            // If reflection fails, flowScroller stays null and the pager keeps its stock speed;
            // every use checks for null.
            flowScroller.setSpeedFactor(5.0f);
        } catch (Exception e) {

        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    private class FlowScroller extends Scroller {
        private double speedFactor = 1.0f;

        protected FlowScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setSpeedFactor(double speedFactor) {
            this.speedFactor = speedFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: a 200 ms scroll at factor 5 runs 1000 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * speedFactor));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogManager.debug("MAINUI_ImageFlowViewPager", "onInterceptTouchEvent()");
        boolean requestIntercept = false;

        // Touch start and end are only reported when there is more than one page to move between.
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            LogManager.debug("MAINUI_ImageFlowViewPager", "onInterceptTouchEvent() : action=" + ev.getAction());

            // Down is caught in the intercept step because children may consume it before
            // onTouchEvent sees it.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStart();
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Up and cancel reach this step only while a child is consuming the gesture.
                if (userScrollListener != null) {
                    userScrollListener.onScrollEnd();
                }
            }

            requestIntercept = super.onInterceptTouchEvent(ev);
        } else {
            requestIntercept = super.onInterceptTouchEvent(ev);
        }

        return requestIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = false;
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollEnd();
                }
            }

            consumed = super.onTouchEvent(ev);
        } else {
            consumed = super.onTouchEvent(ev);
        }
        return consumed;
    }
}
