package com.naver.vapp.network.analytics.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Immutable description of a screen view: a name plus optional custom dimensions and metrics.
 */
public final class Screen {

    @NonNull
    public final String screenName;
    @NonNull
    public final List<CustomDimension> customDimensions;
    @NonNull
    public final List<CustomMetric> customMetrics;

    public Screen(@NonNull final String screenName) {
        this(screenName, null, null);
    }

    public Screen(@NonNull String screenName,
                  @Nullable List<CustomDimension> customDimensions,
                  @Nullable List<CustomMetric> customMetrics) {
        this.screenName = screenName;
        // Null lists become empty lists so readers never need a null check. A passed list is kept
        // by reference, so later changes to it show through.
        this.customDimensions = customDimensions == null ? Collections.emptyList() : customDimensions;
        this.customMetrics = customMetrics == null ? Collections.emptyList() : customMetrics;
    }
}
