package com.navercorp.vtech.broadcast.stats.collector;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.stats.model.LiveLog;

import java.util.ArrayList;
import java.util.List;

public class CompositeLiveLogCollector implements LiveLogCollector {
    @NonNull
    private List<LiveLogCollector> collectors = new ArrayList<>();

    /**
     * Despite its name, this returns a single LiveLogBuffer, not a CompositeLiveLogCollector.
     */
    public static LiveLogCollector create() {
        return new LiveLogBuffer();
    }

    @Override
    public boolean add(@NonNull LiveLog log) {
        // Stops at the first collector that rejects the log.
        for (LiveLogCollector collector : collectors) {
            boolean collected = collector.add(log);
            if (!collected) {
                break;
            }
        }
        // Always reports success, even when a collector rejected the log and later collectors were
        // skipped.
        return true;
    }

    @Override
    public void clear() {
        for (LiveLogCollector collector : collectors) {
            collector.clear();
        }
    }

    @Override
    public void flush() {
        for (LiveLogCollector collector : collectors) {
            collector.flush();
        }
        // After flushing, the composite drops every collector, so later add calls reach nothing
        // until collectors are set again.
        collectors.clear();
    }

    @Override
    public List<LiveLog> getLogs() {
        // A fresh list per call, so callers may modify the result without touching any collector's
        // own logs.
        @NonNull List<LiveLog> result = new ArrayList<>();
        for (LiveLogCollector collector : collectors) {
            List<LiveLog> logs = collector.getLogs();
            result.addAll(logs);
        }
        return result;
    }
}
