package com.naver.vapp.ui.channeltab.fanshipplus.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment component implements, so this fragment can be injected.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MyFanshipDetailFragment.class
)
public interface MyFanshipDetailFragment_GeneratedInjector {
  void inject(MyFanshipDetailFragment myFanshipDetailFragment);
}
