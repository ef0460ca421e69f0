package com.naver.support.tuple;

import android.util.Pair;

import com.naver.support.util.ObjectUtils;

/**
 * 같은 두개의 값을 간편하게 이용할수 있게 해주는 객체. 그리고 HashMap이나 Collection에서 이용할 수 있다.
 */
public class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static LongPair of(long first, long second) {
        return new LongPair(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof LongPair) {
            LongPair p = (LongPair) o;
            return first == p.first && second == p.second;
        }
        if (o instanceof Pair) {
            Pair p = (Pair) o;
            // A Pair holding Integers does not match here, because the long is boxed as a Long
            // before it is compared.
            return ObjectUtils.equal(first, p.first) && ObjectUtils.equal(second, p.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each long the way Long.hashCode does, then XORs the two, so swapped pairs collide.
        return (int) (first ^ (first >>> 32)) ^ (int) (second ^ (second >>> 32));
    }

    @Override
    public String toString() {
        // The text reads "IntPair" even though the class is LongPair.
        return "IntPair{" + first + " " + second + "}";
    }
}
