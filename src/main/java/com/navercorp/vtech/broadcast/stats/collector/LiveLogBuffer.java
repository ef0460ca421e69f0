package com.navercorp.vtech.broadcast.stats.collector;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.stats.model.LiveLog;

import java.util.ArrayList;
import java.util.List;

public class LiveLogBuffer implements LiveLogCollector {
    private List<LiveLog> logs = new ArrayList<>();

    @Override
    public boolean add(@NonNull LiveLog log) {
        // Returns whatever the list's add returns, which for an ArrayList is always true.
        return logs.add(log);
    }

    @Override
    public void clear() {
        logs.clear();
    }

    @Override
    public void flush() {
        // Flush and clear behave the same here: buffered logs are discarded, not forwarded
        // anywhere.
        logs.clear();
    }

    @Override
    public List<LiveLog> getLogs() {
        // Returns the live backing list, so later add or clear calls show through to the caller,
        // and caller edits change the buffer.
        return logs;
    }
}
