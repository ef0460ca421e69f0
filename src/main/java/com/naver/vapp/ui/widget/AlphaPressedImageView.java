package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fades only the drawn image, not the background, while pressed.
 */
public class AlphaPressedImageView extends AppCompatImageView {

    private float pressAlphaRatio = 0.5f;

    public AlphaPressedImageView(Context context) {
        super(context);
    }

    public AlphaPressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For example, a ratio of 0.5 gives an image alpha of 127 while pressed; the ratio is not
     * range-checked.
     */
    public void setPressAlphaRatio(float ratio) {
        pressAlphaRatio = ratio;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!this.isEnabled()) {
            return;
        }
        if (pressed) {
            setImageAlpha((int) (255.0f * pressAlphaRatio));
        } else {
            setImageAlpha(255);
        }
    }
}
