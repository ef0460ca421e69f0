package com.naver.support.util;

import java.lang.reflect.Method;

public final class Reflection {
    /**
     * find method with parameter, return when find it or return null
     *
     * @param cls    : class to find
     * @param name   : method name to find
     * @param params : parameters of method
     * @return method/null
     */
    public static Method findMethod(Class<?> cls, String name, Class<?>... params) {
        if (cls == null || name == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, inherited ones included; params must match
            // exactly.
            return cls.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
