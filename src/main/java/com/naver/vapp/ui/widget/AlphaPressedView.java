package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Sets the whole view to half alpha while pressed and notifies a layout listener whenever its
 * bounds change.
 */
public class AlphaPressedView extends View {

    /**
     * Never null: passing null to setListener stores an empty listener, so onLayout can call it
     * without a check.
     */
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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the size or position changed.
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
        if (pressed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
    }
}
