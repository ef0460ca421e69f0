package com.naver.vapp.ui.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so the Hilt base class can inject
 * NoFollowShipExceptionFragment.
 */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = NoFollowShipExceptionFragment.class)
public interface NoFollowShipExceptionFragment_GeneratedInjector
{
    void inject(NoFollowShipExceptionFragment p0);
}
