/*
 * Small static helpers: emptiness checks that treat null as empty, and a builder for a HashSet
 * taking varargs.
 */
package com.naver.gfpsdk.util;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public class CollectionUtils {

    private CollectionUtils() {}

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Repeated elements collapse into one, so ("a", "a", "b") gives a set of two.
     */
    @SafeVarargs
    public static <T> HashSet<T> newHashSet(T... elements) {
        HashSet<T> set = new HashSet<>();
        Collections.addAll(set, elements);
        return set;
    }
}
