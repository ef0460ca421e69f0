package tv.vlive.api.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method with the Gpop key of its API path; {@link AnnotationConverterFactory}
 * brackets the path value of a method carrying it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GPOP {
    String value();
}
