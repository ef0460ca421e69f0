package com.naver.vapp.ui.globaltab.more.watched;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyWatchedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MyWatchedFragment_GeneratedInjector {
  void injectMyWatchedFragment(MyWatchedFragment fragment);
}
