package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view that is always square, as tall as it is wide, with the image center-cropped.
 */
public class SquareImageView extends RatioImageView {

    public SquareImageView(Context context) {
        super(context);
        // Set after the parent constructor, so it overrides any ratio from the attributes;
        // widthDriven from the attributes still decides which side drives.
        heightRatio = 1F;
        setRatio(1F);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightRatio = 1F;
        setRatio(1F);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heightRatio = 1F;
        setRatio(1F);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
