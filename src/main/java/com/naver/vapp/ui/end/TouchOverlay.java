package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layer that shows every touch on its children to a listener first; the listener's result
 * decides whether the touch is taken from the children.
 */
public class TouchOverlay extends FrameLayout {
    private OnTouchListener touchListener;

    public TouchOverlay(Context context) {
        super(context);
    }

    public TouchOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchListener != null && touchListener.onTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
