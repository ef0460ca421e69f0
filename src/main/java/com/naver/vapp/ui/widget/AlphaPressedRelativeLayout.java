package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Halves each child's current alpha on press and doubles it on release, capped at 1.0.
 */
public class AlphaPressedRelativeLayout extends RelativeLayout {

    private LayoutListener listener = new LayoutListener.Empty();

    public AlphaPressedRelativeLayout(Context context) {
        super(context);
    }

    public AlphaPressedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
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
            float alpha = getChildAt(i).getAlpha();
            // The change is relative, so an unmatched press or release drifts the alpha: two
            // presses turn 1.0 into 0.25, and each release then doubles it, stopping at 1.0.
            if (pressed) {
                getChildAt(i).setAlpha(Math.max(alpha / 2, 0.0f));
            } else {
                getChildAt(i).setAlpha(Math.min(alpha * 2, 1.0f));
            }
        }
    }
}
