package com.naver.vapp.ui.globaltab.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Ties this entry point to MoreFragment and installs it in the fragment component, so that
 * component can be cast to this interface.
 */
@OriginatingElement(
    topLevelClass = MoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreFragment_GeneratedInjector {
  /**
   * Sets the field-injected dependencies on a fragment that already exists.
   */
  void inject(MoreFragment moreFragment);
}
