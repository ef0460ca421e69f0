package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Sets the view itself to half alpha while pressed and reports layout changes to an optional
 * listener.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AlphaPressedView extends View {

    private LayoutListener listener = new LayoutListener.Empty();

    public AlphaPressedView(Context context) {
        super(context);
    }

    public AlphaPressedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

        // A view disabled while pressed keeps alpha 0.5 until it is enabled and released.
        if (!isEnabled()) {
            return;
        }

        if (pressed) {
            this.setAlpha(0.5f);
        } else {
            // Release forces 1.0, discarding any alpha set before the press.
            this.setAlpha(1f);
        }
    }
}
