package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.shared.util.DimensionUtils;

/**
 * Same shrink loop as the dialog button version, but two lines are allowed and the minimum size is
 * a fixed 12dp.
 */
public class AutoResizeTextViewForMomentTutorial extends AppCompatTextView {

    private int minTextSize;

    public AutoResizeTextViewForMomentTutorial(Context context) {
        super(context);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForMomentTutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForMomentTutorial(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMinTextSize(context);
    }

    private void loadMinTextSize(Context context) {
        minTextSize = DimensionUtils.dpToPx(context, 12.0f);
    }

    private void shrinkText() {
        if (getLayout() == null) {
            return;
        }
        if (isTextOverflowing()) {
            // One pixel per layout pass: setTextSize requests a relayout, and onLayout posts the
            // next step.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1f);
        }
    }

    private boolean isTextOverflowing() {
        return ((getLayout() != null) && (getLayout().getLineCount() > 2) && (getTextSize() >= minTextSize));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInEditMode()) {
            // Stays invisible until the text fits in two lines or reaches the minimum size, so the
            // stepping is not seen.
            setVisibility(isTextOverflowing() ? View.INVISIBLE : View.VISIBLE);
        }
        post(this::shrinkText);
    }
}
