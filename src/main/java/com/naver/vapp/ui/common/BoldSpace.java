package com.naver.vapp.ui.common;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Holds a spacer height already converted from dp to pixels, plus a background color.
 */
public class BoldSpace {
    public float height;
    public int backgroundColor;
    public BoldSpace(float height) {
        this.height = DimenCalculator.dpToPxCached(height);
        // Here backgroundColor is a color resource id, while the two-argument constructor stores
        // whatever int the caller passes.
        this.backgroundColor = R.color.H9;
    }
    public BoldSpace(float height, int color) {
        this.height = DimenCalculator.dpToPxCached(height);
        this.backgroundColor = color;
    }
}
