package com.navercorp.vtech.broadcast.record.filter.blur;

import android.content.Context;

import com.navercorp.vtech.broadcast.record.filter.BaseFilter;

/**
 * Represents a Video Effect Filter to implement filter chain
 */
public class EffectFilter extends BaseFilter {

    /**
     * Blur filter. Instance is needed to set opacity.
     */
    private OpacityFilter blurFilter;

    /**
     * Constructor
     * @param context   android context
     */
    public EffectFilter(Context context) {
        super(context);
        addFilters();
    }

    private void addFilters() {
        // Direction 0 blurs horizontally and direction 1 vertically. Together the two passes cover
        // both axes. The opacity filter is added last so its alpha applies to the fully blurred
        // image.
        BilateralBlurFilter bilateralBlurFilterX2 = new BilateralBlurFilter(context, 0);
        BilateralBlurFilter bilateralBlurFilterY2 = new BilateralBlurFilter(context, 1);
        blurFilter = new OpacityFilter(context);

        addFilter(bilateralBlurFilterX2);
        addFilter(bilateralBlurFilterY2);
        addFilter(blurFilter);
    }

    /**
     * Set opacity
     * @param alpha     alpha value of result(blurred) image
     */
    public void setOpacity(float alpha) {
        if (blurFilter != null) {
            blurFilter.setOpacity(alpha);
        }
    }

    /**
     * Get opacity
     * @return alpha value of result(blurred) image
     */
    public float getOpacity() {
        if (blurFilter != null) {
            return blurFilter.getOpacity();
        }
        // -1 is outside any alpha range and signals that there is no opacity filter.
        return -1;
    }
}
