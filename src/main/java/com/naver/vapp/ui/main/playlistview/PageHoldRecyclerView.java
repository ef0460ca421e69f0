package com.naver.vapp.ui.main.playlistview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.naver.vapp.VApplication;

/**
 * RecyclerView which holds page when touched
 */
public class PageHoldRecyclerView extends RecyclerView {

    /**
     * A value of -1 means no gesture is being tracked; touch coordinates are never negative inside
     * the view, so any real DOWN position replaces it.
     */
    float downX = -1;
    float downY = -1;
    float touchSlop;

    public PageHoldRecyclerView(Context context) {
        super(context);
        // In the layout editor there is no application context to read the touch slop from, so it
        // stays 0.
        if (isInEditMode()) {
            return;
        }
        touchSlop = ViewConfiguration.get(VApplication.getAppContext()).getScaledTouchSlop();
    }

    public PageHoldRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        touchSlop = ViewConfiguration.get(VApplication.getAppContext()).getScaledTouchSlop();
    }

    public PageHoldRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        touchSlop = ViewConfiguration.get(VApplication.getAppContext()).getScaledTouchSlop();
    }

    /**
     * With two or more items it always reports that it can scroll horizontally, so a parent that
     * asks before scrolling leaves horizontal drags to this view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return getAdapter() == null || getAdapter().getItemCount() <= 1 ? super.canScrollHorizontally(direction) : true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Holding is only needed when there is something to page between; a single item lets the
        // parent take the gesture as usual.
        if (getAdapter() != null && getAdapter().getItemCount() > 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && downX > -1 && downY > -1) {

                // Distances are taken from the DOWN point, so the gesture is judged as a whole and
                // not step by step.
                float x = Math.abs(downX - event.getX());
                float y = Math.abs(downY - event.getY());
                // The drag must pass the touch slop and be more than twice as wide as it is tall,
                // e.g. dx 40 with dy 15 holds but dx 40 with dy 25 does not.
                if (x >= touchSlop && (x * 0.5f) > y) {
                    // prevent parent from intercepting the touch
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                    event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Resetting on UP and CANCEL makes sure a MOVE with no DOWN before it is never
                // measured against old coordinates.
                downX = -1;
                downY = -1;
            }
        }
        // The event is only watched here; the decision to intercept is still left to RecyclerView.
        return super.onInterceptTouchEvent(event);
    }
}
