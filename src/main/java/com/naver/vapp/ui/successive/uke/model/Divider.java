package com.naver.vapp.ui.successive.uke.model;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Divider model; the margin is converted from dp to pixels once, at construction.
 */
public class Divider {
    private final int color;
    private final int marginPx;
    private final int marginColor;

    public Divider(int color, int marginDp, int marginColor) {
        this.color = color;
        this.marginPx = DimenCalculator.dpToPxCached(marginDp);
        this.marginColor = marginColor;
    }

    public int getColor() {
        return color;
    }

    public int getMarginColor() {
        return marginColor;
    }

    public int getMarginPx() {
        return marginPx;
    }
}
