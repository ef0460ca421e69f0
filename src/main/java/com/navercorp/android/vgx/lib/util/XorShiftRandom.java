package com.navercorp.android.vgx.lib.util;

import java.util.Random;

/**
 * Xorshift random number generator with 128 bits of state.
 * This class is NOT thread-safe.
 */
public class XorShiftRandom extends Random {

    /** State. */
    private long state0;

    /** State. */
    private long state1;

    /**
     * Creates a new instance seeded from a {@link Random}.
     */
    public XorShiftRandom() {
        // The seed comes from java.util.Random, so runs differ unless setSeed or setState is
        // called.
        setSeed(new Random().nextLong());
    }

    /**
     * Mixes the bits of the seed.
     *
     * @param seed Seed.
     * @return Bits.
     */
    private static final long mix64(long seed) {
        long z = seed;

        // This is the MurmurHash3 64-bit finalizer; it spreads a small seed across all bits.
        z = (z ^ (z >>> 33)) * 0xff51afd7ed558ccdL;
        z =  (z ^ (z >>> 33)) * 0xc4ceb9fe1a85ec53L;
        z = z ^ (z >>> 33);
        return z;
    }

    public long nextLongBounded(long n) {
        if (n <= 0) {
            throw new IllegalArgumentException("n must be positive");
        }
        for (;;) {
            // Strip sign bit to ensure positive
            final long bits = nextLong() >>> 1;
            final long value = bits % n;
            // Reject for values out in the remainder of the division modulo n
            if (bits - value + (n - 1) >= 0) {
                return value;
            }
        }
    }

    /**
     * Sets the generator state.
     *
     * @param s0 State 0
     * @param s1 State 1
     */
    public void setState(long s0, long s1) {
        state0 = s0;
        state1 = s1;
    }

    @Override
    public final int next(int bits) {
        // Keeps the low `bits` bits; Random callers expect 1..32.
        return (int) (nextLong() & ((1L << bits) - 1L));
    }

    @Override
    public boolean nextBoolean() {
        return (nextLong() & 1L) != 0;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        // Fills the array from the end, 8 bytes per nextLong, taking the low byte first.
        for (int i = bytes.length; i != 0;) {
            int n = i < 8 ? i : 8;
            for (long bits = nextLong(); n-- != 0; bits >>= 8) {
                bytes[--i] = (byte) bits;
            }
        }
    }

    @Override
    public double nextDouble() {
        // The top 53 bits give a double in [0, 1).
        return (nextLong() >>> 11) * 0x1.0p-53;
    }

    @Override
    public float nextFloat() {
        return (nextLong() >>> 40) * 0x1.0p-24f;
    }

    @Override
    public int nextInt() {
        return (int) nextLong();
    }

    @Override
    public int nextInt(int n) {
        // n <= 0 throws IllegalArgumentException, as Random does.
        return (int) nextLongBounded(n);
    }

    @Override
    public long nextLong() {
        final long s0 = state0;
        final long s1 = state1;

        // The xorshift128+ step: shifts 23/17/26 and output is the sum of the states.
        state0 = s1;

        long x = s0;
        x ^= x << 23;
        state1 = x ^ s1 ^ (x >>> 17) ^ (s1 >>> 26);

        return state1 + s1;
    }

    @Override
    public void setSeed(long seed) {
        // A zero seed is replaced so the state is never all-zero, which would make the generator
        // output only zeros.
        final long s = mix64(seed != 0 ? seed : Long.MIN_VALUE);
        setState(s, mix64(s));
    }
}
