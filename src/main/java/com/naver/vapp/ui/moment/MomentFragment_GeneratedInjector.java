package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MomentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MomentFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill MomentFragment's injected fields.
   */
  void inject(MomentFragment momentFragment);
}
