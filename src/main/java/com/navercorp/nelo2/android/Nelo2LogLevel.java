package com.navercorp.nelo2.android;

/**
 * Level of a NELO log event; a filter passes events whose severity is at least its own.
 */
public enum Nelo2LogLevel {
    DEBUG(0),
    INFO(1),
    WARN(2),
    ERROR(3),
    FATAL(4);

    private final int severity;

    Nelo2LogLevel(int severity) {
        this.severity = severity;
    }

    public int getSeverity() {
        return severity;
    }
}
