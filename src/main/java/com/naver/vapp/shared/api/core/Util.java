package com.naver.vapp.shared.api.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class Util {
  /**
   * Matches the exact annotation type by identity; returns null when the array is null or holds no
   * annotation of that type.
   */
  public static <T> T findAnnotation(Annotation[] annotations, Class<T> clazz) {
    if (annotations == null) {
      return null;
    }
    for (Annotation annotation : annotations) {
      if (clazz == annotation.annotationType()) {
        return (T) annotation;
      }
    }
    return null;
  }

  /**
   * The index-th type argument of type; a wildcard gives its upper bound.
   */
  public static Type getParameterUpperBound(int index, ParameterizedType type) {
    Type[] types = type.getActualTypeArguments();
    if (index < 0 || index >= types.length) {
      throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
    }
    Type paramType = types[index];
    if (paramType instanceof WildcardType) {
      return ((WildcardType) paramType).getUpperBounds()[0];
    }
    return paramType;
  }

  /**
   * The class that type stands for: List for List&lt;String&gt;, Object for a type variable.
   */
  public static Class<?> getRawType(Type type) {
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      return Array.newInstance(getRawType(componentType), 0).getClass();
    }
    if (type instanceof TypeVariable) {
      return Object.class;
    }
    if (type instanceof WildcardType) {
      return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }
    throw new IllegalArgumentException("Unexpected type " + type + " of " + type.getClass().getName());
  }
}
