package com.navercorp.vtech.util;

import java.util.HashMap;

/**
 * Stores per-key sums, sums of squares, min and max under derived keys "<key>std", "<key>min" and
 * "<key>max". Samples are counted separately by updateSampleCount().
 */
public class ProfileStatisticInfo {
    private HashMap<String, Double> statistics;
    private int sampleCount = 0;

    public ProfileStatisticInfo() {
        this.sampleCount = 0;
        this.statistics = new HashMap<String, Double>();
    }

    private boolean hasData(String key) {
        return this.statistics.containsKey(key);
    }

    public synchronized double getAverage(String key) {
        if (!hasData(key))
            return 0.;

        // The average divides the sum by sampleCount. With zero samples counted this gives
        // infinity or NaN, not 0.
        return this.statistics.get(key) / this.sampleCount;
    }

    public synchronized double getMaxValue(String key) {
        key += "max";
        
        if (!hasData(key))
            return 0.;
        
        return this.statistics.get(key);
    }
    
    public synchronized double getMinValue(String key) {
        key += "min";
        
        if (!hasData(key))
            return 0.;
        
        return this.statistics.get(key);
    }
    
    public synchronized double getStandardDeviation(String key) {
        String sdKey = key + "std";

        if (!hasData(key) || !hasData(sdKey))
            return 0.;

        double mean = this.statistics.get(key) / this.sampleCount;
        // Variance is computed as E[x²] − mean². For values 2 and 4 with a count of 2, that is 10
        // − 9 = 1, so the result is 1.
        double std = this.statistics.get(sdKey) / this.sampleCount - Math.pow(mean, 2);
        return Math.sqrt(std);
    }

    /**
     * Resets the count and clears existing sums, min and max.
     */
    public void initialize() {
        if (this.statistics == null)
            this.statistics = new HashMap<String, Double>();
        
        this.statistics.clear();
        this.sampleCount = 0;
    }

    /**
     * Does nothing after release(), because the map is then null.
     */
    public synchronized void putDataValue(String key, double value) {
        if (this.statistics == null)
            return;

        String sdKey = key + "std";
        String minKey = key + "min";
        String maxKey = key + "max";
        
        if (this.statistics.containsKey(key)) {
            double datum = this.statistics.get(key);
            double sd = this.statistics.get(sdKey);
            this.statistics.put(key, datum + value);
            this.statistics.put(sdKey, sd + Math.pow(value, 2));
            
            double minValue = this.statistics.get(minKey);
            minValue = Math.min(minValue, value);
            this.statistics.put(minKey, minValue);
            
            double maxValue = this.statistics.get(maxKey);
            maxValue = Math.max(maxValue, value);
            this.statistics.put(maxKey, maxValue);
            
        } else {
            this.statistics.put(key, value);
            this.statistics.put(sdKey, Math.pow(value, 2));
            this.statistics.put(minKey, Math.min(Double.MAX_VALUE, value));
            // Double.MIN_VALUE is the smallest positive double, not the most negative one. So a
            // first value that is zero or negative records a max just above zero.
            this.statistics.put(maxKey, Math.max(Double.MIN_VALUE, value));
        }
    }

    public void release() {
        if (this.statistics != null) {
            this.statistics.clear();
            this.statistics = null;
        }
        
        this.sampleCount = 0;
    }

    public void updateSampleCount() {
        this.sampleCount++;
    }
}
