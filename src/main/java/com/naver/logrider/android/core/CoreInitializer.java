package com.naver.logrider.android.core;

import android.app.Application;

import androidx.annotation.RestrictTo;

/**
 * core component initializer
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CoreInitializer {

    /**
     * Sets up log paths; until this runs the path getters return null.
     */
    public void initialize(Application application) {
        LogPathManager.getInstance().initialize(application);
    }
}
