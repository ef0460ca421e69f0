// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics, not served by
// the Maven registry here). Analytics is an outside service: nothing is sent over the network; the
// trackers made here keep the hits they are given in memory (see Tracker.getSentHits()).
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

import java.util.UUID;

/**
 * One instance per process; hands out trackers that share one client id.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    /** Client id shared by every tracker of this process (read from a tracker under "&cid"). */
    private final String clientId = UUID.randomUUID().toString();
    private boolean dryRun;
    private int localDispatchPeriod;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Dry run keeps hits from leaving the device; this stand-in never sends them anyway. */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** Seconds between dispatches of queued hits; there is no queue to dispatch here. */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        this.localDispatchPeriod = dispatchPeriodInSeconds;
    }

    /** Activity screen views are not reported automatically by this stand-in. */
    public void enableAutoActivityReports(Application application) {
    }

    /** A new tracker for the tracker configuration resource given (e.g. R.xml.tracker_production). */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId, clientId);
    }

    /** Hits are recorded by Tracker.send when they are sent, so nothing is left queued here. */
    public void dispatchLocalHits() {
    }
}
