package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Dims direct children to half alpha while pressed and reports layout changes to an optional
 * listener.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AlphaPressedFrameLayout extends FrameLayout {

    private LayoutListener listener = new LayoutListener.Empty();

    public AlphaPressedFrameLayout(Context context) {
        super(context);
    }

    public AlphaPressedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The listener only hears layouts whose bounds changed.
        if (changed) {
            this.listener.onLayoutChanged();
        }
    }

    public void setListener(LayoutListener listener) {
        // null is replaced by an empty listener, so onLayout never has to null-check.
        this.listener = listener == null ? new LayoutListener.Empty() : listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (!isEnabled()) {
            return;
        }

        // Release forces alpha 1.0, overwriting any alpha a child had before the press.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (pressed) {
                this.getChildAt(i).setAlpha(0.5f);
            } else {
                this.getChildAt(i).setAlpha(1.0f);
            }
        }
    }
}
