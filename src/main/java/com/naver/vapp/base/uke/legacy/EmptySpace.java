package com.naver.vapp.base.uke.legacy;

import android.graphics.Rect;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Describes a full-width blank row: height in pixels, a background color and pixel margins.
 */
public class EmptySpace {
    public final int height;
    public final int color;

    public final Rect margins; // pixel margin values (left, top, right, bottom)

    public EmptySpace(float heightDp) {
        this(heightDp, 0);
    }

    public EmptySpace(float heightDp, int backgroundColor) {
        this(heightDp, backgroundColor, true);
    }

    /**
     * Sets the same margin on the left and right only. Top and bottom stay 0 from the new Rect.
     */
    public EmptySpace(float heightDp, int backgroundColor, int marginDp) {
        this(heightDp, backgroundColor, true);
        margins.left = DimenCalculator.dpToPxCached(marginDp);
        margins.right = DimenCalculator.dpToPxCached(marginDp);
    }

    public EmptySpace(float heightDp, int backgroundColor, int marginLeft, int marginRight, boolean isDp) {
        this(heightDp, backgroundColor, isDp);
        if (isDp) {
            margins.left = DimenCalculator.dpToPxCached(marginLeft);
            margins.right = DimenCalculator.dpToPxCached(marginRight);
        } else {
            margins.left = marginLeft;
            margins.right = marginRight;
        }
    }

    public EmptySpace(float height, boolean isDp) {
        this(height, 0, isDp);
    }

    /**
     * Every other constructor ends here, so margins is always a fresh Rect. When isDp is false, a
     * fractional height is truncated, so 12.7 becomes 12.
     */
    public EmptySpace(float height, int backgroundColor, boolean isDp) {
        if (isDp) {
            this.height = DimenCalculator.dpToPxCached(height);
        } else {
            this.height = (int) height;
        }
        this.color = backgroundColor;
        margins = new Rect();
    }

}
