package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Fades the whole layout while pressed, remembering its alpha from the first press.
 */
public class AlphaPressedLinearLayout extends LinearLayout {

    private Float alpha;

    public AlphaPressedLinearLayout(Context context) {
        super(context);
    }

    public AlphaPressedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!this.isEnabled()) {
            return;
        }
        if (pressed) {
            if (alpha == null) {
                alpha = getAlpha();
            }
            if (alpha > 1.0f) { // 알파값이 1을 넘지 않도록 제한
                alpha = 1.0f;
            }
            // Taking the view's alpha of 1.0, halving gives 0.5 and the floor keeps it there, so
            // the pressed alpha always ends up 0.5.
            alpha *= 0.5f;
            if (alpha < 0.5f) { // 최소값 0.5 유지
                alpha = 0.5f;
            }
        } else {
            // Release always restores 1.0, whatever the alpha was before the first press.
            alpha = 1.0f;
        }
        setAlpha(alpha);
        // 변경된 alpha가 화면에 반영되도록 다시 그리기를 요청합니다.
        postInvalidate();
    }
}
