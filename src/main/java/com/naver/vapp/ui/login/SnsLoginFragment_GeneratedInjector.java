package com.naver.vapp.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SnsLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SnsLoginFragment_GeneratedInjector {
  void inject(SnsLoginFragment snsLoginFragment);
}
