package com.naver.support.presenteradapter;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required because ViewModelPresenter reads it with getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ViewModelConfig {
    @LayoutRes
    int layoutResId();

    // Items of this class are accepted by the generated presenter.
    Class modelClass();
}
