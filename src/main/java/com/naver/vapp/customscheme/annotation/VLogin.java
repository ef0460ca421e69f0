package com.naver.vapp.customscheme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime from the host class, so retention must stay RUNTIME and the target stays on
 * types only.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VLogin {
	boolean necessary(); // whether a login is required before the scheme host is handled
}
