package com.navercorp.vtech.broadcast.stats.collector;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.stats.model.LiveLog;

import java.util.List;

public interface LiveLogCollector {
    boolean add(@NonNull LiveLog log);

    void clear();

    void flush();

    List<LiveLog> getLogs();
}
