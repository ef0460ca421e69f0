package com.navercorp.vtech.broadcast.record.filter.doodle;

/**
 * Point-to-point helpers for laying stamps along a stroke.
 */
final class DoodleMath {
    private DoodleMath() {
    }

    static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Direction from the first point to the second in radians, measured so that a step of length
     * d moves by (d * sin(angle), d * cos(angle)).
     */
    static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.atan2(x2 - x1, y2 - y1);
    }
}
