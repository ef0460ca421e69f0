// Stand-in for com.google.android.gms.analytics.CampaignTrackingReceiver (play-services-analytics, not
// served by the Maven registry here). Nothing is sent over the network: the campaign of the install
// referrer is kept in memory and goes with the next hit a Tracker records.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the "referrer" extra of the install referrer broadcast, e.g.
 * "utm_source=google&utm_medium=cpc&utm_campaign=spring", into campaign fields.
 */
public class CampaignTrackingReceiver extends BroadcastReceiver {

    private static Map<String, String> pendingCampaign = Collections.emptyMap();

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        Map<String, String> campaign = new HashMap<>();
        for (String pair : referrer.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) {
                continue;
            }
            String key = fieldOf(pair.substring(0, equals));
            if (key != null) {
                campaign.put(key, decode(pair.substring(equals + 1)));
            }
        }
        synchronized (CampaignTrackingReceiver.class) {
            pendingCampaign = campaign;
        }
    }

    /** The campaign of the last referrer received, handed out once. */
    static synchronized Map<String, String> takePendingCampaign() {
        Map<String, String> campaign = pendingCampaign;
        pendingCampaign = Collections.emptyMap();
        return campaign;
    }

    private static String fieldOf(String utmName) {
        switch (utmName) {
            case "utm_source":
                return "&cs";
            case "utm_medium":
                return "&cm";
            case "utm_campaign":
                return "&cn";
            case "utm_term":
                return "&ck";
            case "utm_content":
                return "&cc";
            default:
                return null;
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
