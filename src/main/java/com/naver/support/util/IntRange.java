package com.naver.support.util;

import androidx.annotation.NonNull;

/**
 * Closed integer interval [lower, upper], both ends inclusive; fields are public and mutable, so
 * lower <= upper holds only while they are changed through set.
 */
public final class IntRange implements Comparable<IntRange>
{
    /**
     * Reused holder for the argument pair in intersect and union; using it from two threads at
     * once would race.
     */
    private IntRange scratch;
    public int lower;
    public int upper;

    public IntRange(int lower, int upper)
    {
        set(lower, upper);
    }

    public static IntRange create(int lower, int upper)
    {
        return new IntRange(lower, upper);
    }

    private IntRange obtainScratch()
    {
        // created lazily, an eager instance per range would recurse without end
        if (scratch == null) {
            scratch = new IntRange(0, 0);
        }
        return scratch;
    }

    public boolean containsRange(int lower, int upper)
    {
        return this.lower <= lower && upper <= this.upper;
    }

    public boolean containsValue(int value)
    {
        return lower <= value && value <= upper;
    }

    public IntRange intersect(int lower2, int upper2)
    {
        // Returns a new instance when the argument lies inside this, but this itself when this
        // lies inside the argument, so callers may get an alias.
        if (containsRange(lower2, upper2)) {
            //[this.lower lower2 upper2 this.upper]
            return create(lower2, upper2);
        } else if (obtainScratch().set(lower2, upper2).contains(this)) {
            //[lower2 this.lower this.upper upper2]
            return this;
        } else {
            // Disjoint inputs give lower > upper here and create throws, e.g. [0, 2] with [5, 7]
            // asks for [5, 2].
            return create(Math.max(lower2, this.lower), Math.min(upper2, this.upper));
        }
    }

    public IntRange intersect(IntRange range)
    {
        if (range == null) {
            throw new NullPointerException("range must not be null");
        }
        return intersect(range.lower, range.upper);
    }

    /**
     * Returns this when it already covers the argument; otherwise a new range. Disjoint ranges are
     * bridged, e.g. [0, 2] with [5, 7] gives [0, 7].
     */
    public IntRange union(int lower2, int upper2)
    {
        if (containsRange(lower2, upper2)) {
            return this;
        } else if (obtainScratch().set(lower2, upper2).contains(this)) {
            return create(lower2, upper2);
        } else {
            return create(Math.min(lower2, this.lower), Math.max(upper2, this.upper));
        }
    }

    /**
     * Fields are written before the check, so on failure the instance keeps the reversed pair
     * after the exception.
     */
    public IntRange set(int lower, int upper)
    {
        this.lower = lower;
        this.upper = upper;
        if (lower > upper) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
        return this;
    }

    public IntRange includeValue(int value)
    {
        return union(value, value);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj == null) {
            result = false;
        } else if (this == obj) {
            result = true;
        } else if (obj instanceof IntRange) {
            IntRange other = ((IntRange) obj);
            result = this.lower == other.lower && this.upper == other.upper;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Equal bounds always give 0, so every single-value range such as [3, 3] or [9, 9] shares
        // one hash.
        return this.lower ^ this.upper;
    }

    @NonNull
    @Override
    public String toString()
    {
        return String.format("[%s, %s]", this.lower, this.upper);
    }

    public int clamp(int value)
    {
        if (value < this.lower) {
            return lower;
        } else if (value > this.upper) {
            return upper;
        }
        return value;
    }

    public boolean contains(IntRange range)
    {
        if (range == null) {
            throw new NullPointerException("value must not be null");
        }
        return containsRange(range.lower, range.upper);
    }

    @Override
    public int compareTo(@NonNull IntRange other)
    {
        // Plain subtraction can overflow for distant ends, e.g. MIN_VALUE minus 1, flipping the
        // sign of the result.
        int diff = this.lower - other.lower;
        if (diff != 0) {
            return diff;
        }
        diff = this.upper - other.upper;
        return diff;
    }

    public IntRange union(IntRange range)
    {
        if (range == null) {
            throw new NullPointerException("range must not be null");
        }
        return union(range.lower, range.upper);
    }
}
