package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Transparent overlay that receives every touch and sends copies to the list, the header or the
 * home pager. listView, headerView and viewPager must be set before the first touch.
 */
public class VStoreHomeHittestView extends View {
    public boolean horizontalMoved;
    public boolean verticalMoved;
    public boolean gestureDecided;
    public boolean verticalLocked;
    public boolean horizontalLocked;
    public float downX;
    public float downY;
    public ListView listView;
    public VStoreHomeHeaderView headerView;
    public VStoreHomeViewPager viewPager;

    public VStoreHomeHittestView(Context context) {
        super(context);
    }

    public VStoreHomeHittestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreHomeHittestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean touchEater = false;

        // While the list is visible, it receives every event and nothing else does.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.dispatchTouchEvent(MotionEvent.obtain(ev));
        } else {
            // "event" goes to the view pager, "newEvent" to the header
            MotionEvent event = MotionEvent.obtain(ev);
            MotionEvent newEvent = MotionEvent.obtain(ev);

            // A new gesture clears all direction state.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();

                horizontalMoved = false;
                verticalMoved = false;
                gestureDecided = false;
                verticalLocked = false;
                horizontalLocked = false;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !gestureDecided) {
                // The threshold is 20 raw pixels and does not scale with screen density.
                horizontalMoved = Math.abs(downX - ev.getX()) > 20;
                verticalMoved = Math.abs(downY - ev.getY()) > 20;

                // Vertical wins when both axes pass the threshold. The header gets a cancel and
                // then no further events.
                if (verticalMoved) {
                    newEvent.setAction(MotionEvent.ACTION_CANCEL);
                    headerView.dispatchTouchEvent(newEvent);
                    verticalLocked = true;
                } else if (horizontalMoved) {
                    // The pager gets a cancel and then no further events for this gesture.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    viewPager.dispatchTouchEvent(event);
                    horizontalLocked = true;
                }

                // Once either axis has passed the threshold, the direction is fixed until the next
                // down event.
                gestureDecided = horizontalMoved | verticalMoved;
            }

            if (!verticalLocked) {
                touchEater = headerView.dispatchTouchEvent(newEvent);
                // A horizontal drag taken by the header keeps the pager locked out.
                if (touchEater && horizontalMoved) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    horizontalLocked = true;
                }

                // A tap the header consumed reaches the pager as a cancel, so the pager does not
                // act on it too.
                if (touchEater && !verticalMoved && !horizontalMoved && event.getAction() == MotionEvent.ACTION_UP) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }

            if (!horizontalLocked) {
                viewPager.dispatchTouchEvent(event);
            }
        }

        // Always consumes, so views below this overlay never receive the touch directly.
        return true;
    }

}
