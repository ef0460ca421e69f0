package com.naver.support.util;

import androidx.annotation.NonNull;

/**
 * Closed long interval [lower, upper], both ends inclusive; fields are public and mutable, so
 * lower <= upper holds only while they are changed through set.
 */
public final class LongRange implements Comparable<LongRange>
{
    /**
     * Reused holder for the argument pair in intersect and union; using it from two threads at
     * once would race.
     */
    private LongRange scratch;
    public long lower;
    public long upper;

    public LongRange(long lower, long upper)
    {
        set(lower, upper);
    }

    public static LongRange create(long lower, long upper)
    {
        return new LongRange(lower, upper);
    }

    private LongRange obtainScratch()
    {
        // created lazily, an eager instance per range would recurse without end
        if (scratch == null) {
            scratch = new LongRange(0, 0);
        }
        return scratch;
    }

    public boolean containsRange(long lower, long upper)
    {
        return this.lower <= lower && upper <= this.upper;
    }

    public boolean containsValue(long value)
    {
        return lower <= value && value <= upper;
    }

    public LongRange intersect(long lower, long upper)
    {
        // Returns a new instance when the argument lies inside this, but this itself when this
        // lies inside the argument, so callers may get an alias.
        if (containsRange(lower, upper)) {
            //[this.lower lower upper this.upper]
            return create(lower, upper);
        } else if (obtainScratch().set(lower, upper).contains(this)) {
            //[lower this.lower this.upper upper]
            return this;
        } else {
            // Disjoint inputs give lower > upper here and create throws, e.g. [0, 2] with [5, 7]
            // asks for [5, 2].
            return create(Math.max(lower, this.lower), Math.min(upper, this.upper));
        }
    }

    public LongRange intersect(LongRange range)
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
    public LongRange union(long lower, long upper)
    {
        if (containsRange(lower, upper)) {
            return this;
        } else if (obtainScratch().set(lower, upper).contains(this)) {
            return create(lower, upper);
        } else {
            return create(Math.min(lower, this.lower), Math.max(upper, this.upper));
        }
    }

    /**
     * Fields are written before the check, so on failure the instance keeps the reversed pair
     * after the exception.
     */
    public LongRange set(long lower, long upper)
    {
        this.lower = lower;
        this.upper = upper;
        if (lower > upper) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
        return this;
    }

    public LongRange includeValue(long value)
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
        } else if (obj instanceof LongRange) {
            LongRange other = ((LongRange) obj);
            result = this.lower == other.lower && this.upper == other.upper;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Folds the high and low 32 bits of each bound, the same way Long.hashCode does, then XORs
        // the two results.
        return (int) (this.upper ^ this.upper >>> 32) ^ (int) (this.lower ^ this.lower >>> 32);
    }

    @NonNull
    @Override
    public String toString()
    {
        return String.format("[%s, %s]", this.lower, this.upper);
    }

    public long clamp(long value)
    {
        if (value < this.lower) {
            return lower;
        } else if (value > this.upper) {
            return upper;
        }
        return value;
    }

    public boolean contains(LongRange range)
    {
        if (range == null) {
            throw new NullPointerException("value must not be null");
        }
        return containsRange(range.lower, range.upper);
    }

    @Override
    public int compareTo(@NonNull LongRange other)
    {
        // Long.compare is used because subtracting longs and narrowing to int would lose the sign.
        int diff = Long.compare(this.lower, other.lower);
        if (diff != 0) {
            return diff;
        }
        diff = Long.compare(this.upper, other.upper);
        return diff;
    }

    public LongRange union(LongRange range)
    {
        if (range == null) {
            throw new NullPointerException("range must not be null");
        }
        return union(range.lower, range.upper);
    }
}
