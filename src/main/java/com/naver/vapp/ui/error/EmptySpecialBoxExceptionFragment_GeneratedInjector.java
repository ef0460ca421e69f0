package com.naver.vapp.ui.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component entry point for this fragment's field injection.
 */
@OriginatingElement(
    topLevelClass = EmptySpecialBoxExceptionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EmptySpecialBoxExceptionFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the Hilt base class.
   */
  void inject(EmptySpecialBoxExceptionFragment emptySpecialBoxExceptionFragment);
}
