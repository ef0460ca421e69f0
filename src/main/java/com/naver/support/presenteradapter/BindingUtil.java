package com.naver.support.presenteradapter;

import java.lang.reflect.Method;

public class BindingUtil {
    /**
     * Returns the method it used so callers can cache it; any lookup or invoke exception is
     * swallowed.
     */
    public static Method bind(Method bindingMethod, Object binder, Object model) {
        try {
            if (bindingMethod == null) {
                bindingMethod = findMethod(binder.getClass(), model.getClass());
            }
            bindingMethod.invoke(binder, model);
        } catch (Exception e) {
        }
        return bindingMethod;
    }

    private static Method findMethod(Class<?> cls, Class<?> model) throws NotFoundMethodException {
        Method found = null;

        // Takes the first declared one-argument method whose parameter accepts the model;
        // declaration order decides among several matches.
        for (Method method : cls.getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params != null && params.length == 1 && params[0].isAssignableFrom(model)) {
                found = method;
                break;
            }
        }

        if (found == null) {
            throw new NotFoundMethodException();
        }
        return found;
    }
}
