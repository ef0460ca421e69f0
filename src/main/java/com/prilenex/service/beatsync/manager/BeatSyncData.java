package com.prilenex.service.beatsync.manager;

/**
 * One timed light cue; fetched entries start inactive, and active is only changed through
 * setActive.
 */
public class BeatSyncData {
    private long time = 0;
    private int color = 0;
    private int mode = 1;
    private int order = 0;
    private boolean active = false;

    public BeatSyncData() {
        time = 0;
        color = 0x00;
        mode = 1;
        order = 0;
        active = false;
    }

    /**
     * Values come straight from the parsed entry; color is already an int from Color.parseColor,
     * so callers never see the source string.
     */
    public BeatSyncData(long t, int c, int m, int o) {
        time = t;
        color = c;
        mode = m;
        order = o;
        active = false;
    }

    public long getTime() {
        return time;
    }

    public int getColor() {
        return color;
    }

    public int getMode() {
        return mode;
    }

    public int getOrder() {
        return order;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Restores the same defaults as the no-argument constructor so a pooled instance looks freshly
     * built.
     */
    public void reset() {
        time = 0;
        color = 0x00;
        mode = 1;
        order = 0;
        active = false;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
