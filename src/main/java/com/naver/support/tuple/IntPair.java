package com.naver.support.tuple;

import android.util.Pair;

import com.naver.support.util.ObjectUtils;

/**
 * 같은 두개의 값을 간편하게 이용할수 있게 해주는 객체.그리고 HashMap이나 Collection에서 이용할 수 있다.
 */
public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static IntPair of(int first, int second) {
        return new IntPair(first, second);
    }

    /**
     * Also equals an android.util.Pair holding equal values, but Pair.equals never returns true
     * for an IntPair, so the relation is not symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof IntPair) {
            IntPair p = (IntPair) o;
            return first == p.first && second == p.second;
        }
        if (o instanceof Pair) {
            Pair p = (Pair) o;
            return ObjectUtils.equal(first, p.first) && ObjectUtils.equal(second, p.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and any (n, n) hashes to 0.
        return first ^ second;
    }

    @Override
    public String toString() {
        return "IntPair{" + first + " " + second + "}";
    }
}
