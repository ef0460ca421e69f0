package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Dims every direct child to half alpha while pressed. Release sets them to fully opaque,
 * discarding any alpha they had before.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AlphaPressedConstraintLayout extends ConstraintLayout {

    public AlphaPressedConstraintLayout(Context context) {
        super(context);
    }

    public AlphaPressedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // A disabled layout leaves the children's alpha as it is. If it becomes disabled while
        // pressed, the children stay dimmed.
        if (!isEnabled()) {
            return;
        }

        for (int i = 0; i < this.getChildCount(); i++) {
            if (pressed) {
                this.getChildAt(i).setAlpha(0.5f);
            } else {
                this.getChildAt(i).setAlpha(1.0f);
            }
        }
    }
}
