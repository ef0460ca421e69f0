package com.naver.vapp.ui.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so Hilt_ProfileDeniedExceptionFragment can inject
 * its subclass.
 */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = ProfileDeniedExceptionFragment.class)
public interface ProfileDeniedExceptionFragment_GeneratedInjector
{
    void inject(ProfileDeniedExceptionFragment p0);
}
