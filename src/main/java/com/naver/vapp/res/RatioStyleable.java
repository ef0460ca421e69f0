package com.naver.vapp.res;

import com.naver.vapp.R;

/**
 * Attribute sets read by the older views, in ascending attribute id order.
 */
public final class RatioStyleable {
    /**
     * Index 0 is the ratio width, index 1 the ratio height.
     */
    public static final int[] Ratio = {R.attr.ratioRatioWidth, R.attr.ratioRatioHeight};

    private RatioStyleable() {
    }
}
