package com.naver.vapp.vscheme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * VSchemeAction Annotation
 *
 * Annotate method that will be operate when scheme is request
 */
@VSchemeAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface VSchemeAction {
}
