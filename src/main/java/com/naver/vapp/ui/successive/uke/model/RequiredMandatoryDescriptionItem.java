package com.naver.vapp.ui.successive.uke.model;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Unlike Description, these fields hold pixels; the constructor takes dp and converts immediately.
 */
public class RequiredMandatoryDescriptionItem {
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;

    /**
     * No padding on any side.
     */
    public RequiredMandatoryDescriptionItem() {
        this(0, 0, 0, 0);
    }

    public RequiredMandatoryDescriptionItem(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
        this.paddingTop = DimenCalculator.dpToPxCached(paddingTop);
        this.paddingBottom = DimenCalculator.dpToPxCached(paddingBottom);
        this.paddingLeft = DimenCalculator.dpToPxCached(paddingLeft);
        this.paddingRight = DimenCalculator.dpToPxCached(paddingRight);
    }
}
