package com.peldatia.vfan.helper.ga;

import com.google.android.gms.analytics.HitBuilders;

/**
 * <pre>
 * GAScreenViewBuilder builder = new GAScreenViewBuilder();
 * builder.setDimensionOne(100)
 *      .build();
 * </pre>
 */
public class GAScreenViewBuilder extends HitBuilders.ScreenViewBuilder {

    /**
     * Sets dimension 1 on a screen view hit, as GAEventBuilder does for events.
     */
    public GAScreenViewBuilder setDimensionOne(int dimensionOne) {
        setCustomDimension(1, String.valueOf(dimensionOne));
        return this;
    }

}
