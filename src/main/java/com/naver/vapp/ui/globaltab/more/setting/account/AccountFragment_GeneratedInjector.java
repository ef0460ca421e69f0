package com.naver.vapp.ui.globaltab.more.setting.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component so that component can inject
 * AccountFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AccountFragment.class)
@GeneratedEntryPoint
public interface AccountFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the first attach, after the component context exists.
   */
  void injectAccountFragment(AccountFragment accountFragment);
}
