package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Adds headers specified in the annotation value to a service method's request. Each header must
 * use the following format: {@code Header-Name: value}. Multiple headers may be specified using an
 * array of strings, with each header specified separately)
 * <p>
 * Note: Headers do not overwrite each other. All headers with the same name will be included in the
 * request.
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
  /** Header value as {@code "Name: Value"}. */
  String[] value();
}
