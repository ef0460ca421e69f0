package com.naver.vapp.shared.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class, field or method that the app no longer uses; ObjectUtils skips such fields when
 * it prints an object.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unused {
}
