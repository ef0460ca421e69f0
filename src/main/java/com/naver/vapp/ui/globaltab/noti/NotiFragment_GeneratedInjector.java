package com.naver.vapp.ui.globaltab.noti;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotiFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface NotiFragment_GeneratedInjector {
  void injectNotiFragment(NotiFragment fragment);
}
