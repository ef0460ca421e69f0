package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * RecyclerView sized by a ratio, which also sets a left margin once, as a multiple of one ratio
 * unit.
 */
public class RatioRecyclerView extends RecyclerView {

    private float heightToWidth;

    private float widthToHeight;

    private float marginRatio;

    private int ratioWidth;

    private int ratioHeight;

    private boolean widthDriven = true;

    private boolean marginApplied = false;

    public RatioRecyclerView(Context context) {
        super(context);
    }

    public void loadAttributes(AttributeSet attrs) {

        AttrTool attrTool = new AttrTool(getContext(), attrs, R.styleable.RatioView);

        ratioWidth = attrTool.getInt(4, 0);
        ratioHeight = attrTool.getInt(1, 0);
        widthDriven = attrTool.getBoolean(0, true);

        // A zero ratioWidth gives a margin base of 0 in onMeasure.
        heightToWidth = ratioHeight / (float) ratioWidth;
        widthToHeight = ratioWidth / (float) ratioHeight;

        // Read as an integer count of ratio units, not as a dimension.
        marginRatio = attrTool.getInt(2, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int parentW = MeasureSpec.getSize(widthMeasureSpec);
        int parentH = MeasureSpec.getSize(heightMeasureSpec);

        int marginBase;

        if (widthDriven) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (parentW * heightToWidth), MeasureSpec.EXACTLY);
            // One ratio unit in pixels, e.g. width 1080 with ratioWidth 16 gives 67; integer
            // division truncates.
            marginBase = ratioWidth != 0 ? parentW / ratioWidth : 0;
        } else {
            if (parentH == 0) {
                parentH = (int) (parentW * heightToWidth);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (parentH * widthToHeight), MeasureSpec.EXACTLY);
            marginBase = parentH / ratioHeight;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The margin is set only on the first measure that has layout params, because
        // setLayoutParams triggers another layout and would otherwise repeat every pass.
        if (!marginApplied) {
            if (getLayoutParams() != null) {
                if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                    params.leftMargin = (int) (marginRatio * marginBase);
                    setLayoutParams(params);
                }
                // Marked applied even when the params are not RelativeLayout params, so no later
                // attempt is made.
                marginApplied = true;
            }
        }
    }

    public RatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }
}
