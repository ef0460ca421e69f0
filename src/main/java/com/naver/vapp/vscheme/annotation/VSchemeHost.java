package com.naver.vapp.vscheme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * VSchemeHost Annotation
 *
 * Annotate class as VSchemeHost.
 */
@VSchemeAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VSchemeHost {
    /**
     * Hosts are grouped by this value; the generator emits one SCHEME_<upper-cased scheme> array
     * per distinct scheme.
     */
    String scheme() default "globalv";  // scheme of uri
    String host() default "";           // host of uri.
    /**
     * At most one unknown host per scheme; a second one is reported as a compile error.
     */
    boolean unknown() default false;    // if scheme request has no proper VSchemeHost. Use this VSchemeHost
}
