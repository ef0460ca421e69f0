package com.naver.vapp.ui.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so the Hilt base class can inject
 * MemberLevelExceptionFragment.
 */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = MemberLevelExceptionFragment.class)
public interface MemberLevelExceptionFragment_GeneratedInjector
{
    void inject(MemberLevelExceptionFragment p0);
}
