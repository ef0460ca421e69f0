package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Dims every child to half alpha while pressed and restores full alpha on release.
 */
public class AlphaPressedConstraintLayout extends ConstraintLayout {

    public AlphaPressedConstraintLayout(Context context) {
        super(context);
    }

    public AlphaPressedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // While disabled, press changes leave the alphas as they are, so children dimmed before
        // the view was disabled stay dimmed.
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
