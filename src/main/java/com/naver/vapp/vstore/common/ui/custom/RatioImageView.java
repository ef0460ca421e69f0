package com.naver.vapp.vstore.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.naver.vapp.res.RatioStyleable;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * An ImageView whose height follows its measured width by a ratio read from the Ratio styleable
 * attributes.
 */
public class RatioImageView extends ImageView {

    float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Index 0 is the width and index 1 the height, both defaulting to 0; with no attributes 0/0
     * gives NaN, which fails ratio > 0 and keeps normal measuring.
     */
    public void initAttributes(AttributeSet attrs) {

        AttrTool typedArray = new AttrTool(getContext(), attrs, RatioStyleable.Ratio);
        float width = typedArray.getInt(0, 0);
        float height = typedArray.getInt(1, 0);
        // Height-to-width ratio; a non-positive value keeps the given height spec
        ratio = height / width;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // E.g. width 300 px with ratio 0.5625 forces an exact height of 168 px.
        heightMeasureSpec = ratio > 0 ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * ratio), MeasureSpec.EXACTLY)
            : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
