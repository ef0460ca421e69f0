package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * RelativeLayout sized by a ratio, optionally taking its width from the screen width plus an extra
 * amount instead of from the parent.
 */
public class RatioRelativeLayout extends RelativeLayout {

    public interface OnMeasuredListener {
        void onMeasured(int w, int h);
    }

    private float ratio;

    private int extraWidth = 0;

    private int ratioWidth = 0;

    private int ratioHeight = 0;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public void loadAttributes(AttributeSet attrs) {

        AttrTool attrTool = new AttrTool(getContext(), attrs, R.styleable.RatioView);

        int ratioWidth = attrTool.getInt(4, 0);
        int ratioHeight = attrTool.getInt(1, 0);

        extraWidth = attrTool.getDimensionPx(3, 0f);

        // setRatioWidth and setRatioHeight store values but never update this ratio; only the
        // attributes determine the size.
        ratio = ratioHeight / (float) ratioWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratio > 0) {
            int w, h;

            // Zero extra width means the parent-provided width is used.
            if (extraWidth == 0) {
                w = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                try {
                    // The width can exceed the parent, for example a screen width of 1080 with 40
                    // extra gives 1120.
                    w = extraWidth + getResources().getDisplayMetrics().widthPixels;
                } catch (Exception e) {
                    w = MeasureSpec.getSize(widthMeasureSpec);
                }
            }

            // Both specs become EXACTLY, so children see a fixed box regardless of the incoming
            // modes.
            h = (int) (w * ratio);

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatioHeight(int ratioHeight) {
        this.ratioHeight = ratioHeight;
    }

    public void setRatioWidth(int ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }
}
