package com.naver.vapp.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_HomeActivity casts its component to this to
 * inject.
 */
@OriginatingElement(
        topLevelClass = HomeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HomeActivity_GeneratedInjector {
    void inject(HomeActivity arg0);
}
