/*
 * Reduces any reflection Type to a Class by recursion: getRawType strips generic wrappers until it
 * reaches a concrete class, and throws IllegalArgumentException for a Type it does not know.
 */
package com.peldatia.vfan.api.caller;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Type helpers for the callers; getRawType gives the class behind a (possibly generic) type,
 * e.g. List for List&lt;String&gt;.
 */
public final class Utils {
    private Utils() {
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // A generic array such as List<String>[] is rebuilt from its erased component through
            // a zero-length array, so the result is List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable is not resolved against its bounds, so T always becomes Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound counts, so ? extends Number gives Number and ? super X
            // gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }
}
