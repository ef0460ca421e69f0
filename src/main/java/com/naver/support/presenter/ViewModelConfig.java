package com.naver.support.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by reflection at run time by ViewModelPresenter(Class), so it must keep RUNTIME retention.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ViewModelConfig {
    int layoutResId();

    // Items of this class are the ones the presenter accepts.
    Class modelClass();
}
