package com.navercorp.android.vgx.lib.util;

import java.util.Random;

/**
 * RandomUtil - Holds a shared xorshift generator for fast random float numbers.
 */
public final class RandomUtil {
    /**
     * Shared and not thread-safe; concurrent callers can corrupt its state.
     */
    public static Random random = new XorShiftRandom();

    /**
     * Generate a random float value
     */
    public static float nextRandomFloat () {
        // Returns a float in [0, 1) with 24 random bits.
        return random.nextFloat();
    }
}
