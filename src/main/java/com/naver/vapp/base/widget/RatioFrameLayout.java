package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * FrameLayout whose height is derived from its measured width times a height-to-width ratio; with
 * no positive ratio it measures like a plain FrameLayout.
 */
public class RatioFrameLayout extends FrameLayout {

    public interface OnMeasuredListener {
        void onMeasured(int w, int h);
    }

    private float ratio;

    private int pendingWidth = 0;

    private int pendingHeight = 0;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    @BindingAdapter({"ratioWidth", "ratioHeight"})
    public static void setRatioSize(RatioFrameLayout view, int ratioWidth, int ratioHeight) {
        // A zero width would divide by zero, so the call is ignored and the previous ratio is
        // kept.
        if (view != null && ratioWidth != 0) {
            view.setRatio(ratioHeight / (float) ratioWidth);
        }
    }

    public void loadAttributes(AttributeSet attrs) {

        AttrTool attrTool = new AttrTool(getContext(), attrs, R.styleable.RatioView);

        int ratioWidth = attrTool.getInt(4, 0);
        int ratioHeight = attrTool.getInt(1, 0);

        if (ratioWidth != 0) {
            // Ratio is height over width, e.g. 9 and 16 give 0.5625, so a 1080 px wide layout
            // becomes 607 px tall.
            ratio = ratioHeight / (float) ratioWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming width spec is passed through untouched; only the height is forced EXACTLY,
        // truncated toward zero.
        super.onMeasure(
                widthMeasureSpec,
                ratio > 0 ? MeasureSpec.makeMeasureSpec((int)(MeasureSpec.getSize(widthMeasureSpec) * ratio), MeasureSpec.EXACTLY) : heightMeasureSpec
        );
    }

    public void setRatio(float r) {
        // Skips requestLayout when the value is unchanged, avoiding a redundant layout pass from
        // repeated bindings.
        if (ratio != r) {
            ratio = r;
            requestLayout();
        }
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }
}
