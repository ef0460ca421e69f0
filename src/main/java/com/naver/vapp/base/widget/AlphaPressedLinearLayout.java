package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AlphaPressedLinearLayout extends LinearLayout {

    public AlphaPressedLinearLayout(Context context) {
        super(context);
    }

    public AlphaPressedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Null until the first press. After that it holds the alpha most recently applied, not the
    // original alpha.
    private Float alphaBeforePress;

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (!isEnabled()) {
            return;
        }

        // Example: from alpha 1.0 a press gives 0.5. A second press without release gives 0.25,
        // then the clamp raises it back to 0.5, so a pressed view always shows 0.5.
        if (pressed) {
            if (alphaBeforePress == null) {
                alphaBeforePress = getAlpha();
            }
            // cap alpha at 1.0f
            if (alphaBeforePress > 1.0f) {
                alphaBeforePress = 1.0f;
            }
            alphaBeforePress *= 0.5f;
            if (alphaBeforePress < 0.5f) {
                alphaBeforePress = 0.5f;
            }
        } else {
            // Release always restores alpha 1.0.
            alphaBeforePress = 1.0f;
        }

        setAlpha(alphaBeforePress);
        postInvalidate();
    }
}
