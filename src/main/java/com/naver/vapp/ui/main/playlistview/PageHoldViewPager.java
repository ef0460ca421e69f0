package com.naver.vapp.ui.main.playlistview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.naver.vapp.VApplication;

/**
 * Viewpager which holds page when touched
 */
public class PageHoldViewPager extends ViewPager {

    /**
     * -1 marks that no DOWN has been recorded, and MOVE events are ignored until one is.
     */
    float downX = -1;
    float downY = -1;
    float touchSlop;

    public PageHoldViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode has no application context, so touch slop stays 0 in the layout preview.
        if (isInEditMode()) {
            return;
        }
        touchSlop = ViewConfiguration.get(VApplication.getAppContext()).getScaledTouchSlop();
    }

    public PageHoldViewPager(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        touchSlop = ViewConfiguration.get(VApplication.getAppContext()).getScaledTouchSlop();
    }

    /**
     * With two or more pages it always claims it can scroll horizontally, so parents leave
     * horizontal drags to the pager even at the first or last page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return getAdapter() == null || getAdapter().getCount() <= 1 ? super.canScrollHorizontally(direction) : true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Holding only happens when there are pages to swipe between.
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && downX > -1 && downY > -1) {

                float x = Math.abs(downX - event.getX());
                float y = Math.abs(downY - event.getY());
                // The drag has to pass the touch slop and have its horizontal distance more than
                // twice the vertical one, e.g. dx 30, dy 14 holds.
                if (x >= touchSlop && (x * 0.5f) > y) {
                    // prevent parent from intercepting the touch
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                    event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Clearing the DOWN point makes sure the next gesture does not reuse stale
                // coordinates.
                downX = -1;
                downY = -1;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

}
