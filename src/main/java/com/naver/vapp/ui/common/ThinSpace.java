package com.naver.vapp.ui.common;

import android.graphics.Color;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Like BoldSpace, but its default is an actual ARGB color int, not a resource id.
 */
public class ThinSpace {
    public float height;
    public int backgroundColor;
    public ThinSpace(float height) {
        this.height = DimenCalculator.dpToPxCached(height);
        // The alpha byte 0x0c makes this black about 5% opaque.
        this.backgroundColor = Color.parseColor("#0c000000");
    }
    public ThinSpace(float height, int color) {
        this.height = DimenCalculator.dpToPxCached(height);
        this.backgroundColor = color;
    }
}
