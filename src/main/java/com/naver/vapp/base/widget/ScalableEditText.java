package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.naver.vapp.R;

/**
 * EditText whose text size is taken from the styleable index 1 attribute, with other sizes read
 * but not applied.
 */
public class ScalableEditText extends androidx.appcompat.widget.AppCompatEditText {

    private float size4;
    private float size3;
    private float size2;
    private float textSize;
    private float size0;

    public ScalableEditText(Context context) {
        super(context);
    }

    private void loadAttributes(AttributeSet attrs) {
        int defaultSize = getResources().getDimensionPixelSize(R.dimen.default_text_size);
        // Without attributes all sizes stay 0, and the constructors still apply that 0 px text
        // size.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScalableEditText, 0, 0);
        // Missing attributes fall back to the default text size resource, in pixels.
        size3 = typedArray.getDimensionPixelSize(3, defaultSize);
        size2 = typedArray.getDimensionPixelSize(2, defaultSize);
        textSize = typedArray.getDimensionPixelSize(1, defaultSize);
        size0 = typedArray.getDimensionPixelSize(0, defaultSize);
        size4 = typedArray.getDimensionPixelSize(4, defaultSize);
        // Recycled after reading, so the array must not be used afterward.
        typedArray.recycle();
    }

    private void applyTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public ScalableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        applyTextSize();
    }

    public ScalableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        applyTextSize();
    }
}
