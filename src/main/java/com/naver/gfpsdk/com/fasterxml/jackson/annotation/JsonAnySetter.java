package com.naver.gfpsdk.com.fasterxml.jackson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@JacksonAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD })
public @interface JsonAnySetter {
    // Setting this to false disables the catch-all setter, for example in a subclass overriding a
    // parent.
    public boolean enabled() default true;
}
