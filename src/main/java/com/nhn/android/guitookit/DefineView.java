package com.nhn.android.guitookit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DefineView {
    // Read only for logging on annotated methods.
    String tag() default "";
    // 0 means look the id up by field name.
    int id() default 0;
}
