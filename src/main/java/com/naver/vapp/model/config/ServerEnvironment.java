package com.naver.vapp.model.config;

/**
 * Broadcast limits: the two stream qualities and the send-buffer thresholds (ms of unsent media)
 * at which the broadcast shows buffering, recovers, or is cut.
 */
public enum ServerEnvironment {
    INSTANCE;

    private final StreamSettings highStreamSettings = new StreamSettings(1000000, 2000000, 2000000);
    private final StreamSettings normalStreamSettings = new StreamSettings(500000, 1200000, 1200000);

    public StreamSettings getHighStreamSettings() {
        return highStreamSettings;
    }

    public StreamSettings getNormalStreamSettings() {
        return normalStreamSettings;
    }

    public boolean isHighQualityEnabled() {
        return true;
    }

    public int getBufferingStartThreshold() {
        return 3000;
    }

    public int getBufferingEndThreshold() {
        return 1000;
    }

    public int getDisconnectThreshold() {
        return 30000;
    }
}
