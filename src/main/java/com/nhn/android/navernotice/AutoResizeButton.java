package com.nhn.android.navernotice;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that hides itself while its text wraps and shrinks the text by 1 px per layout pass
 * until it fits on one line.
 */
public class AutoResizeButton extends AppCompatButton {

    public AutoResizeButton(Context context) {
        super(context);
    }

    public AutoResizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isInEditMode()) {
            setVisibility(getLineCount() > 1 ? INVISIBLE : VISIBLE);
        }
        
        // Posted so the size change happens after layout. Each setTextSize triggers another
        // layout, which repeats the step; at 20 px wrapping text, three passes reach 17 px.
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = AutoResizeButton.this.getLayout();
                if (layout != null && layout.getLineCount() > 1) {
                    AutoResizeButton.this.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            AutoResizeButton.this.getTextSize() - 1.0f);
                }
            }
        });
    }

}
