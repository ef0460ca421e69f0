package com.naver.vapp.base.util;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Both bounds are inclusive: [2, 8] holds 2 and 8. The fields are public, so callers can change a
 * range in place.
 */
public final class IntRange implements Comparable<IntRange> {

    public int lower;
    public int upper;

    // Scratch range reused by span and intersect; created lazily
    private IntRange probe;

    /**
     * @param lower the lower bound of this range
     * @param upper the upper bound of this range
     */
    public IntRange(int lower, int upper) {
        set(lower, upper);
    }

    /**
     * @see #IntRange(int, int)
     */
    public static IntRange of(final int lower, final int upper) {
        return new IntRange(lower, upper);
    }

    /**
     * @param value the value to clamp into this range
     * @return the value, clamped if necessary
     */
    public int clamp(int value) {
        if (value < lower) {
            return lower;
        } else if (value > upper) {
            return upper;
        } else {
            return value;
        }
    }

    @Override
    public int compareTo(@NonNull IntRange o) {
        // Orders by lower bound first, then by upper bound: [1, 5] < [1, 7] < [2, 3].
        final int order = lower - o.lower;
        if (order == 0) {
            return upper - o.upper;
        }
        return order;
    }

    /**
     * @param value the value to test
     * @return {@code true} if the value falls within this range
     */
    public boolean contains(int value) {
        return lower <= value && value <= upper;
    }

    /**
     * @param range the range to test
     * @return {@code true} if the range is within this range
     * @throws NullPointerException if {@code range} is {@code null}
     */
    public boolean containsRange(IntRange range) {
        Objects.requireNonNull(range, "value must not be null");
        return containsBounds(range.lower, range.upper);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntRange) {
            final IntRange other = (IntRange) obj;
            return lower == other.lower && upper == other.upper;
        }
        return false;
    }

    /**
     * @param value the value to include in the span
     * @return the new range (this or a new range)
     */
    public IntRange include(int value) {
        // Widens the range to cover one value: [2, 8].include(10) gives [2, 10], and [2,
        // 8].include(5) returns this.
        return span(value, value);
    }

    /**
     * @param lower the lower bound to span to
     * @param upper the upper bound to span to
     * @return the new range (this or a new range)
     */
    public IntRange span(int lower, int upper) {
        // Returns this when the bounds already fit, so a caller cannot count on getting a new
        // object. [2, 8].span(5, 12) gives [2, 12].
        if (containsBounds(lower, upper)) {
            return this;
        }
        // When the given bounds enclose this range they are the result as they stand: [2,
        // 8].span(0, 10) gives [0, 10].
        if (getProbe().set(lower, upper).containsRange(this)) {
            return IntRange.of(lower, upper);
        }
        return IntRange.of(Math.min(lower, this.lower), Math.max(upper, this.upper));
    }

    @Override
    public int hashCode() {
        return lower ^ upper;
    }

    /**
     * @param range a range to span to
     * @return the new range (this or a new range)
     * @throws NullPointerException if {@code range} is {@code null}
     */
    public IntRange span(IntRange range) {
        Objects.requireNonNull(range, "range must not be null");
        return span(range.lower, range.upper);
    }

    /**
     * @param lower the lower bound to intersect to
     * @param upper the upper bound to intersect to
     * @return the new range (this or a new range)
     */
    public IntRange intersect(int lower, int upper) {
        // [2, 8].intersect(3, 5) gives [3, 5], and [2, 8].intersect(5, 12) gives [5, 8]. Ranges
        // that do not overlap, such as [2, 4] with (6, 9), give lower 6 and upper 4, so set throws
        // IllegalArgumentException.
        if (containsBounds(lower, upper)) {
            return IntRange.of(lower, upper);
        }
        // When the given bounds enclose this range, this range is already the intersection and is
        // returned unchanged.
        if (getProbe().set(lower, upper).containsRange(this)) {
            return this;
        }
        return IntRange.of(Math.max(lower, this.lower), Math.min(upper, this.upper));
    }

    /**
     * @param range a range to intersect to
     * @return the new range (this or a new range)
     * @throws NullPointerException if {@code range} is {@code null}
     */
    public IntRange intersect(IntRange range) {
        Objects.requireNonNull(range, "range must not be null");
        return intersect(range.lower, range.upper);
    }

    /**
     * @param lower the lower bound of this range
     * @param upper the upper bound of this range
     * @return this
     */
    public IntRange set(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
        if (lower > upper) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
        return this;
    }

    @Override
    public String toString() {
        return String.format("[%s, %s]", this.lower, this.upper);
    }

    /**
     * @param lower the lower bound to test for
     * @param upper the upper bound to test for
     * @return {@code true} if the bounds are within this range
     */
    public boolean containsBounds(int lower, int upper) {
        // Inclusive at both ends: [2, 8] contains the bounds (2, 8) itself.
        return this.lower <= lower && upper <= this.upper;
    }

    /**
     * The probe is only read straight after set() within span and intersect, so whatever it held
     * between calls does not matter.
     */
    private IntRange getProbe() {
        if (probe == null) {
            probe = new IntRange(0, 0);
        }
        return probe;
    }
}
