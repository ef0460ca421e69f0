package com.navercorp.vtech.broadcast.stats;

import com.navercorp.vtech.broadcast.stats.model.BroadcastPolicyStats;
import com.navercorp.vtech.broadcast.stats.model.BroadcastQualityStats;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the broadcast stats that AnalogLogger collects, between onStart and onStop.
 */
public interface StatsListener {
    void onStart();

    void onPolicyStats(BroadcastPolicyStats stats);

    void onQualityStats(BroadcastQualityStats stats);

    void onStop();

    /**
     * Hands every call on to each added listener, in the order they were added.
     */
    class CompositeStatsListener implements StatsListener {
        private final CopyOnWriteArrayList<StatsListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(StatsListener listener) {
            if (listener != null) {
                listeners.addIfAbsent(listener);
            }
        }

        public void removeListener(StatsListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStart() {
            for (StatsListener listener : listeners) {
                listener.onStart();
            }
        }

        @Override
        public void onPolicyStats(BroadcastPolicyStats stats) {
            for (StatsListener listener : listeners) {
                listener.onPolicyStats(stats);
            }
        }

        @Override
        public void onQualityStats(BroadcastQualityStats stats) {
            for (StatsListener listener : listeners) {
                listener.onQualityStats(stats);
            }
        }

        @Override
        public void onStop() {
            for (StatsListener listener : listeners) {
                listener.onStop();
            }
        }
    }
}
