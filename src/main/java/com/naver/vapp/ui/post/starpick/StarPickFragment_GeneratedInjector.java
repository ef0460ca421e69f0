package com.naver.vapp.ui.post.starpick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StarPickFragment.class
)
@GeneratedEntryPoint
public interface StarPickFragment_GeneratedInjector {
  /**
   * Entry point the component implements so the abstract base can inject the concrete subclass.
   */
  void injectStarPickFragment(StarPickFragment starPickFragment);
}
