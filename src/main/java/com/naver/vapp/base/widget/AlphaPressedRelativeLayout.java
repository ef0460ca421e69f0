package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Halves each child's current alpha on press and doubles it on release, capped at 1.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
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
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.listener.onLayoutChanged();
        }
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener == null ? new LayoutListener.Empty() : listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (!isEnabled()) {
            return;
        }

        // Relative to each child's current alpha. Example: 0.8 becomes 0.4 on press and 0.8 on
        // release. Two presses without a release give 0.2, and a single release then brings it
        // only to 0.4.
        for (int i = 0; i < this.getChildCount(); i++) {
            float alpha = this.getChildAt(i).getAlpha();
            if (pressed) {
                this.getChildAt(i).setAlpha(Math.max(alpha / 2, 0));
            } else {
                this.getChildAt(i).setAlpha(Math.min(alpha * 2, 1f));
            }
        }
    }
}
