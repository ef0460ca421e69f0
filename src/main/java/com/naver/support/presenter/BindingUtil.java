package com.naver.support.presenter;

import com.naver.vapp.utils.LogManager;

import java.lang.reflect.Method;

public class BindingUtil {

    public BindingUtil() {
    }

    /**
     * Returns the first declared method that has exactly one parameter accepting argCls. Inherited
     * methods are not searched, and the order of getDeclaredMethods is not defined, so with
     * several matching setters the choice is arbitrary.
     */
    public static Method findMethod(Class cls, Class argCls) throws NotFoundMethodException {
        Method resultMethod = null;
        Method[] methods = cls.getDeclaredMethods();

        Method[] candidates = methods;
        int count = methods.length;

        for(int i = 0; i < count; ++i) {
            Method m = candidates[i];
            Class[] paramArr = m.getParameterTypes();
            if(paramArr != null && paramArr.length == 1 && paramArr[0].isAssignableFrom(argCls)) {
                resultMethod = m;
                break;
            }
        }

        if(resultMethod == null) {
            LogManager.error("BindingUtil", "NotFoundMethodException:" + argCls.toString());
            throw new NotFoundMethodException();
        } else {
            return resultMethod;
        }
    }

    /**
     * Exceptions, including a missing method, are logged and not rethrown; the returned Method can
     * still be null, and the caller stores it for the next call.
     */
    protected static Method bind(Method bindMethod, Object binder, Object item) {
        try {
            if(bindMethod == null) {
                bindMethod = findMethod(binder.getClass(), item.getClass());
            }

            bindMethod.invoke(binder, item);
        } catch (Exception e) {
            LogManager.error("BindingUtil", e.getMessage(), e);
        }

        return bindMethod;
    }
}
