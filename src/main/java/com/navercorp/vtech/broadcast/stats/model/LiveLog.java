package com.navercorp.vtech.broadcast.stats.model;

/**
 * One timestamped event entry for the live log. Every field is independent and defaults to zero or
 * null until its setter runs.
 */
public class LiveLog {
    private String eventType;
    private String eventData;
    private long timestamp;
    private int connectionRtt;
    private double fps;
    private int level;

    public int getConnectionRtt() {
        return connectionRtt;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventType() {
        return eventType;
    }

    public double getFps() {
        return fps;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setConnectionRtt(int connectionRtt) {
        this.connectionRtt = connectionRtt;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Each field goes on its own line with a leading newline, so several entries can be appended
     * back to back, as BroadcastQualityStats.toString does.
     */
    @Override
    public String toString() {
        return "\neventType:" + eventType
                + "\n" + "eventData:" + eventData
                + "\n" + "timestamp:" + timestamp
                + "\n" + "connectionRtt:" + connectionRtt
                + "\n" + "fps:" + fps
                + "\n" + "level:" + level;

    }
}
