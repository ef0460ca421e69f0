package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Row of page indicator dots, each 6dp with a 4dp gap, one of them highlighted.
 */
public class DotsView extends LinearLayout {

    private int normalDot = R.drawable.dot_7fffffff;
    private int selectedDot = R.drawable.dot_00f0f8;

    public DotsView(Context context) {
        this(context, null);
    }

    /**
     * An index past the end is ignored and leaves the current highlight. A negative index clears
     * every highlight.
     */
    public void select(int index) {
        if (index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            if (index == i) {
                dot.setBackgroundResource(selectedDot);
            } else {
                dot.setBackgroundResource(normalDot);
            }
        }
    }

    /**
     * Rebuilds all dots and highlights the first. A count of 0 or less leaves the view empty.
     */
    public void setCount(int count) {
        removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params =
                new LayoutParams(DimenCalculator.dpToPxCached(6), DimenCalculator.dpToPxCached(6));
            if (i < count - 1) {
                params.rightMargin = DimenCalculator.dpToPxCached(4);
            }
            dot.setLayoutParams(params);
            // New dots use the default drawable, not normalDot, until select restyles them.
            dot.setBackgroundResource(R.drawable.dot_7fffffff);
            addView(dot);
        }
        select(0);
    }

    /**
     * Affects only later select calls; dots already shown keep their drawable.
     */
    public void setNormalDot(@DrawableRes int normalDot) {
        this.normalDot = normalDot;
    }

    public void setSelectedDot(@DrawableRes int selectedDot) {
        this.selectedDot = selectedDot;
    }

    public DotsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

}
