package com.naver.support.zenrorex;

import com.naver.support.zenrorex.exception.NotFoundMethodException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UkeHelper {

    public static Method invokeBinder(Method cachedSetter, Object binding, Object target)
            throws NotFoundMethodException, IllegalAccessException, InvocationTargetException{

        Method method = cachedSetter;
        if( method == null ){
            // The first declared method of binding that has one parameter assignable from target's
            // class is taken. getDeclaredMethods has no fixed order, so which setter wins is not
            // defined when several setters accept the type.
            method = findMethod(binding.getClass(), target.getClass());
        }

        // Every call invokes the method, cached or not. binding must be non-null or findMethod
        // throws on getClass.
        method.invoke(binding, target);

        return method;
    }

    public static Method findMethod(Class clazz, Class paramClass)
            throws NotFoundMethodException{

        Method setterMethod = null;

        for(Method m : clazz.getDeclaredMethods()){

            Class[] parameterTypes = m.getParameterTypes();
            if(parameterTypes == null) continue;
            if( parameterTypes.length != 1 ){ continue; }

            Class paramClz = parameterTypes[0];
            if( !paramClz.isAssignableFrom(paramClass) ){ continue; }

            setterMethod = m;
            break;
        }

        if( setterMethod != null ) return setterMethod;
        throw new NotFoundMethodException();
    }



}
