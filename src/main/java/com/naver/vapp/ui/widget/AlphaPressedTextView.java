package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Sets the whole text view to half alpha while pressed and to full alpha on release.
 */
public class AlphaPressedTextView extends AppCompatTextView {

    public AlphaPressedTextView(Context context) {
        super(context);
    }

    public AlphaPressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
