package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Horizontal row of page indicator dots; one child ImageView per page, exactly one of them
 * selected.
 */
public class DotsView extends LinearLayout {
    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    private int normalDotRes = R.drawable.mc;
    private int selectedDotRes = R.drawable.cc;

    public void updateDots(int pos) {
        // An out-of-range position leaves all dots as they were; a negative position marks none of
        // them as selected.
        if(pos >= getChildCount()) return;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView view = (ImageView) getChildAt(i);
            if(pos == i) {
                view.setBackgroundResource(selectedDotRes);
            }else {
                view.setBackgroundResource(normalDotRes);
            }
        }
    }

    /**
     * Rebuilds all dots: 6dp squares with 4dp gaps and no margin after the last. For count 3 the
     * row is 3*6 + 2*4 = 26dp wide.
     */
    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(DimenCalculator.dpToPxCached(6f), DimenCalculator.dpToPxCached(6f));
            layoutParams.rightMargin = i < count - 1 ? DimenCalculator.dpToPxCached(4f) : 0;
            view.setLayoutParams(layoutParams);
            // Always starts with the default normal drawable, not normalDotRes; updateDots(0) then
            // applies the custom resources.
            view.setBackgroundResource(R.drawable.mc);
            addView(view);
        }
        updateDots(0);
    }

    public void setNormalDot(int res) {
        normalDotRes = res;
    }

    public void setSelectedDot(int res) {
        selectedDotRes = res;
    }

}
