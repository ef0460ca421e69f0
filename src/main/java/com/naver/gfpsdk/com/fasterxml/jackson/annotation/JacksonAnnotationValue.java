package com.naver.gfpsdk.com.fasterxml.jackson.annotation;

import java.lang.annotation.Annotation;

/**
 * Lets an annotation value object report which annotation type it stands for.
 */
public interface JacksonAnnotationValue<A extends Annotation> {
    public Class<A> valueFor();
}
