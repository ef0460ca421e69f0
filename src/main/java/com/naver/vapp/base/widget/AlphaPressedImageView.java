package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fades only the image drawable, not the whole view, while pressed. The default ratio is 0.5.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AlphaPressedImageView extends AppCompatImageView {

    private float pressAlpha = 0.5f;

    public AlphaPressedImageView(Context context) {
        super(context);
    }

    public AlphaPressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaPressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Ratio from 0 to 1, scaled to the 0–255 image alpha range; for example 0.5 becomes 127 after
    // truncation.
    public void setPressAlphaRatio(float pressAlpha) {
        this.pressAlpha = pressAlpha;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (!isEnabled()) {
            return;
        }

        if (pressed) {
            setImageAlpha((int) (this.pressAlpha * 255));
        } else {
            // Release always restores full image alpha, not any earlier value.
            setImageAlpha(255);
        }
    }
}
