package com.naver.vapp.network.analytics.google;

/**
 * A custom metric, an index with a float value, sent next to dimensions on a hit.
 */
public class CustomMetric {

    public int index;
    public float value;

    public CustomMetric(int index, float value) {
        this.index = index;
        this.value = value;
    }
}
