package com.naver.vapp.network.analytics.google;

import java.util.List;

public class Event {
    public String category;
    public String action;
    public String label;
    /**
     * Only values above 0 are sent; 0 and negative values leave the hit without a value.
     */
    public long value;
    public List<CustomDimension> dimensions;
    public List<CustomMetric> metrics;
    String tag;

    /**
     * The shorter constructors default to no label, a value of 0, and no dimensions or metrics.
     */
    public Event(String category, String action) {
        this(category, action, null, 0, null, null);
    }

    public void setDimensions(List<CustomDimension> dimensions) {
        this.dimensions = dimensions;
    }

    public Event(String category, String action, String label) {
        this(category, action, label, 0, null, null);
    }

    public Event(String category, String action, String label, List<CustomDimension> dimensions) {
        this(category, action, label, 0, dimensions, null);
    }

    public Event(String category, String action, String label, long value, List<CustomDimension> dimensions, List<CustomMetric> metrics) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.dimensions = dimensions;
        this.metrics = metrics;
    }
}
