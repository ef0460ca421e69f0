package com.naver.vapp.ui.channeltab.my.chemi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChemiFragment.class
)
public interface ChemiFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment to fill its injected fields.
   */
  void inject(ChemiFragment chemiFragment);
}
