package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Dims every child to half alpha while pressed and notifies a layout listener whenever its bounds
 * change.
 */
public class AlphaPressedFrameLayout extends FrameLayout {

    /**
     * Never null: passing null to setListener stores an empty listener, so onLayout can call it
     * without a check.
     */
    private LayoutListener listener = new LayoutListener.Empty();

    public AlphaPressedFrameLayout(Context context) {
        super(context);
    }

    public AlphaPressedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the size or position changed, not on every layout pass.
        if (changed) {
            listener.onLayoutComplete();
        }
    }

    public void setListener(LayoutListener listener) {
        this.listener = (listener != null) ? listener : new LayoutListener.Empty();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!this.isEnabled()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (pressed) {
                getChildAt(i).setAlpha(0.5f);
            } else {
                getChildAt(i).setAlpha(1.0f);
            }
        }
    }
}
