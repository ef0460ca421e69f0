package com.naver.vapp.shared.analytics.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Immutable snapshot of a screen hit. The lists are never null: a null argument becomes an empty
 * list, and a non-null list is stored as given.
 */
public final class Screen {
    @NonNull
    public final String name;
    @NonNull
    public final List<CustomDimension> customDimensions;
    @NonNull
    public final List<CustomMetric> customMetrics;

    public Screen(@NonNull final String name) {
        this(name, null, null);
    }

    public Screen(@NonNull final String name,
                  @Nullable final List<CustomDimension> customDimensions,
                  @Nullable final List<CustomMetric> customMetrics) {
        this.name = name;
        this.customDimensions = (customDimensions == null) ? Collections.emptyList() : customDimensions;
        this.customMetrics = (customMetrics == null) ? Collections.emptyList() : customMetrics;
    }
}
