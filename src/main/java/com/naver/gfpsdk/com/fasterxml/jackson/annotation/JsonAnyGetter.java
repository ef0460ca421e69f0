package com.naver.gfpsdk.com.fasterxml.jackson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@JacksonAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.METHOD })
public @interface JsonAnyGetter {
    // Setting this to false turns the annotation off without removing it, for example to override
    // an inherited one.
    public boolean enabled() default true;
}
