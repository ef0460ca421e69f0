package com.naver.vapp.ui.globaltab.more.mylightstick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt installs in the fragment component; its one method injects the fields of
 * MyLightStickFragment.
 */
@OriginatingElement(topLevelClass = MyLightStickFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyLightStickFragment_GeneratedInjector {
  void injectMyLightStickFragment(MyLightStickFragment myLightStickFragment);
}
