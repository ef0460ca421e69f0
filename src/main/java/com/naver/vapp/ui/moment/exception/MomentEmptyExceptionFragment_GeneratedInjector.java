package com.naver.vapp.ui.moment.exception;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject MomentEmptyExceptionFragment's fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MomentEmptyExceptionFragment.class
)
@GeneratedEntryPoint
public interface MomentEmptyExceptionFragment_GeneratedInjector {
  void injectMomentEmptyExceptionFragment(MomentEmptyExceptionFragment momentEmptyExceptionFragment);
}
