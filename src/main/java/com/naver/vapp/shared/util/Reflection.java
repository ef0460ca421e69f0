package com.naver.vapp.shared.util;

import java.lang.reflect.Method;

public final class Reflection {
    /**
     * Returns the public method, including inherited ones, or null when the arguments are null or
     * no method matches.
     */
    public static Method getMethod(Class<?> from,
                                   String name,
                                   Class<?>... parameterTypes) {
        if (from == null || name == null) {
            return null;
        }

        try {
            return from.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }
}
