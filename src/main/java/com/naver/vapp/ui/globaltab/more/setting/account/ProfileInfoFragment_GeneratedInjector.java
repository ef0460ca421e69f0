package com.naver.vapp.ui.globaltab.more.setting.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects ProfileInfoFragment's fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProfileInfoFragment.class
)
public interface ProfileInfoFragment_GeneratedInjector {
  void injectProfileInfoFragment(ProfileInfoFragment profileInfoFragment);
}
