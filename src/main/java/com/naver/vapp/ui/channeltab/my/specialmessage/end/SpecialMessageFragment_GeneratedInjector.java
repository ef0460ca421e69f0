package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component through which the base class asks for field injection.
 */
@OriginatingElement(topLevelClass = SpecialMessageFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SpecialMessageFragment_GeneratedInjector {
    void injectSpecialMessageFragment(SpecialMessageFragment specialMessageFragment);
}
