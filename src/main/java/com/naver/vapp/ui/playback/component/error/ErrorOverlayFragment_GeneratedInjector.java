package com.naver.vapp.ui.playback.component.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ErrorOverlayFragment.class
)
public interface ErrorOverlayFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment instance to fill its injected fields.
   */
  void injectFragment(ErrorOverlayFragment fragment);
}
