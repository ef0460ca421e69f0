package com.naver.media.nplayer.factory;

import com.naver.media.nplayer.NPlayer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 확장 라이브러리에 위치한 Factory 를 Reflection 을 사용하여 동적 로딩시 사용.
 */
public class ExtensionFactory extends FactoryWrapper {
    /**
     * With no field name, the class's public no-argument constructor is used to create the
     * factory.
     */
    public ExtensionFactory(String className) {
        this(className, null);
    }

    /**
     * Any failure (missing class, field or constructor, wrong type) is swallowed, leaving the
     * wrapper empty so it scores 0 and creates null.
     */
    public ExtensionFactory(String className, String fieldName) {
        try {
            Class<?> classObj = Class.forName(className);
            NPlayer.Factory factory;
            if (fieldName != null) {
                // The field must be static, since it is read with a null instance.
                Field instance = classObj.getDeclaredField(fieldName);
                factory = (NPlayer.Factory) instance.get(null);
            } else {
                Constructor<?> constructor = classObj.getConstructor();
                factory = (NPlayer.Factory) constructor.newInstance();
            }
            if (factory != null)
                setFactory(factory);
        } catch (Exception ignore) {
        }
    }
}
