package com.naver.vapp.ui.globaltab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so Hilt_GlobalTabFragment can inject
 * GlobalTabFragment.
 */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = GlobalTabFragment.class)
public interface GlobalTabFragment_GeneratedInjector
{
    void inject(GlobalTabFragment p0);
}
