package com.naver.vapp.ui.uke.model;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

public class BoldSpace {
    public float height;
    public int backgroundColor;

    /**
     * Height is converted from dp to px and truncated to a whole pixel even though the field is a
     * float.
     */
    public BoldSpace(float height) {
        this.height = DimenCalculator.dpToPxCached(height);
        backgroundColor = R.color.bold_space_background;
    }

    public BoldSpace(float height, int backgroundColor) {
        this.height = DimenCalculator.dpToPxCached(height);
        this.backgroundColor = backgroundColor;
    }
}
