package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LayoutFrameLayout extends FrameLayout {
    public LayoutFrameLayout(Context context) {
        super(context);
    }

    public LayoutFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The listener fires only when the size or position changed, after the children are laid
        // out.
        if (changed) {
            listener.onLayoutComplete();
        }
    }

    private LayoutListener listener = new LayoutListener.Empty();

    public void setListener(LayoutListener listener) {
        // A null listener becomes Empty, so listener is never null.
        this.listener = (listener != null ? listener : new LayoutListener.Empty());
    }
}
