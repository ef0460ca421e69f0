package com.naver.vapp.ui.globaltab.more.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component so that component can inject
 * SettingsFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
public interface SettingsFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the first attach, after the component context exists.
   */
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
