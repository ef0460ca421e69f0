package com.naver.vapp.ui.globaltab.more.mycoin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyCoinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyCoinFragment_GeneratedInjector {
  void injectMyCoinFragment(MyCoinFragment myCoinFragment);
}
