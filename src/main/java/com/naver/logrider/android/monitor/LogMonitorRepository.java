package com.naver.logrider.android.monitor;

import com.naver.logrider.android.core.Event;
import com.naver.logrider.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide store of log lines shown by the monitor; writes are serialized on lock.
 */
public class LogMonitorRepository {

    private static final String TAG = "LogMonitorRepository";
    private static final String SEPARATOR = ", ";
    private static List<String> events = new ArrayList<>();
    private static StringBuffer buffer = new StringBuffer();
    private static final Object lock = new Object();

    public static void addEvent(Event event) {
        if (event == null) {
            return;
        }

        synchronized (lock) {
            // The shared buffer is reset under the lock so each entry starts empty.
            buffer.setLength(0);
            buffer.append(event.toString());
            events.add(buffer.toString());
        }
    }

    public static void addLine(String line) {
        if (CommonUtils.isStringEmpty(line)) {
            return;
        }
        synchronized (lock) {
            events.add(line);
        }
    }

    public static void addLines(List<String> lines) {
        if (lines == null || lines.isEmpty()) {
            return;
        }
        synchronized (lock) {
            // Joins the lines into one entry, for example ["a", "b"] becomes "a, b".
            buffer.setLength(0);
            for (int i = 0; i < lines.size(); i++) {
                buffer.append(lines.get(i));
                if ( i+1 < lines.size() ) {
                    buffer.append(SEPARATOR);
                }
            }
            events.add(buffer.toString());
        }
    }

    public static void clear() {
        synchronized (lock) {
            events.clear();
        }
    }

    /**
     * Returns a snapshot of the list taken under the lock; call again to see later additions and clears.
     */
    public static List<String> getEvents() {
        synchronized (lock) {
            return new ArrayList<>(events);
        }
    }
}
