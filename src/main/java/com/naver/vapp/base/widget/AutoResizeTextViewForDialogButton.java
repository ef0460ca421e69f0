package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.R;

/**
 * Text view that shrinks its text by 1px after each layout while it wraps past one line, until the
 * size falls below R.dimen.v2.
 */
public class AutoResizeTextViewForDialogButton extends AppCompatTextView {

    private int minTextSize;

    public AutoResizeTextViewForDialogButton(Context context) {
        super(context);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForDialogButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMinTextSize(context);
    }

    private void loadMinTextSize(Context context) {
        minTextSize = context.getResources().getDimensionPixelSize(R.dimen.v2);
    }

    private void shrinkText() {
        if (getLayout() == null) {
            return;
        }
        if (isTextOverflowing()) {
            // Each shrink triggers a new layout, which posts another shrink, so the text steps
            // down one pixel per pass until it fits or reaches the minimum.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1f);
        }
    }

    private boolean isTextOverflowing() {
        return ((getLayout() != null) && (getLayout().getLineCount() > 1) && (getTextSize() >= minTextSize));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInEditMode()) {
            // Hidden while still overflowing so the intermediate sizes are never seen; edit mode
            // skips this so the layout preview stays visible.
            setVisibility(isTextOverflowing() ? View.INVISIBLE : View.VISIBLE);
        }
        // Posted rather than called directly, because changing the text size inside onLayout would
        // request a layout while one is still running.
        post(this::shrinkText);
    }
}
