package com.naver.vapp.ui.globaltab.more.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component so that component can inject
 * DeveloperFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeveloperFragment.class)
@GeneratedEntryPoint
public interface DeveloperFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the first attach, after the component context exists.
   */
  void injectDeveloperFragment(DeveloperFragment developerFragment);
}
