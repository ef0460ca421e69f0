package com.naver.vapp.ui.channeltab.fanshipplus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment component implements, so the fragment can be cast to it and
 * injected.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MyFanshipFragment.class
)
public interface MyFanshipFragment_GeneratedInjector {
  void inject(MyFanshipFragment myFanshipFragment);
}
