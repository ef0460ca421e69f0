package com.naver.vapp.shared.analytics.google;

import java.util.List;

/**
 * Hit description; category and action are required by sendEvent, while label, value and the lists
 * are optional.
 */
public class Event {

    public String category = null;
    public String action = null;
    public String label = null;
    /**
     * Only values above 0 are sent, so 0 or a negative value leaves the event without a value.
     */
    public long value = 0;
    public List<CustomDimension> customDimensions = null;
    public List<CustomMetric> customMetrics = null;
    public String name;

    public Event(String category, String action) {
        this(category, action, null, 0, null, null);
    }

    public Event(String category, String action, String label) {
        this(category, action, label, 0, null, null);
    }

    public Event(String category, String action, String label, List<CustomDimension> customDimensions) {
        this(category, action, label, 0, customDimensions, null);
    }

    /**
     * The lists are kept by reference and not copied, so later changes by the caller show up in
     * the hit.
     */
    public Event(String category, String action, String label, long value, List<CustomDimension> customDimensions, List<CustomMetric> customMetrics) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.customDimensions = customDimensions;
        this.customMetrics = customMetrics;
    }

    public void setCustomDimensions(List<CustomDimension> customDimensions) {
        this.customDimensions = customDimensions;
    }
}
