package com.naver.vapp.shared.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code that still needs work, with a note saying what; ObjectUtils skips such fields when
 * it prints an object.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FixMe {
    String value() default "";
}
