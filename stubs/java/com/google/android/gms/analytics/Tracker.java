// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served by the Maven
// registry here). Analytics is an outside service: send() sends nothing over the network, it records
// each hit in memory (getSentHits()) and logs nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps fields (screen name, app name and version, user id, currency...) that go with every hit it
 * sends; values given in the hit itself win over them.
 */
public class Tracker {

    private final int configResId;
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;

    Tracker(int configResId, String clientId) {
        this.configResId = configResId;
        fields.put("&cid", clientId);
    }

    /** Sets a field sent with every later hit; a null value clears it. */
    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    /** The screen name goes with every later hit, under "&cd". */
    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setAppVersion(String appVersion) {
        set("&av", appVersion);
    }

    public synchronized void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public synchronized void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public synchronized void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    /**
     * Records the hit: the tracker's fields, the campaign of a pending install referrer (once), then
     * the hit's own params on top.
     */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(CampaignTrackingReceiver.takePendingCampaign());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    hit.put(entry.getKey(), entry.getValue());
                }
            }
        }
        sentHits.add(Collections.unmodifiableMap(hit));
    }

    /** The hits sent through this tracker so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }
}
