package tv.vlive.api.core;

import java.lang.annotation.Annotation;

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
}
