package com.naver.vapp.ui.successive.requiredinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this interface into the fragment component, so the component can inject
 * RequiredInformationFragment through it.
 */
@OriginatingElement(
    topLevelClass = RequiredInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequiredInformationFragment_GeneratedInjector {
  /**
   * Called once per attach from Hilt_RequiredInformationFragment.inject().
   */
  void inject(RequiredInformationFragment fragment);
}
