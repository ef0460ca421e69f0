package com.navercorp.android.vgx.lib.animation;

/**
 * Receives animation time ticks in milliseconds and can be rewound.
 */
public interface TimeListener {
    void advance(double timeInMillis);
    void reset();
}
