package com.naver.vapp.model.moshi;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Moshi qualifier kept at runtime so an adapter can read the fallback value and whether matching
 * ignores case.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Fallback {
    String value();

    /**
     * Case-sensitive matching unless set otherwise.
     */
    boolean ignoreCase() default false;
}
