package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LayoutCoordinatorLayout extends CoordinatorLayout {
    public LayoutCoordinatorLayout(Context context) {
        super(context);
    }

    public LayoutCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The listener fires only when the bounds changed, not on every layout pass.
        if (changed) {
            listener.onLayoutComplete();
        }
    }

    private LayoutListener listener = new LayoutListener.Empty();

    public void setListener(LayoutListener listener) {
        // A null listener is replaced with the no-op Empty, so onLayout never needs a null check.
        this.listener = (listener != null ? listener : new LayoutListener.Empty());
    }
}
