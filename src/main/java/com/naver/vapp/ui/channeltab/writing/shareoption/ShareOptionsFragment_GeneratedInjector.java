package com.naver.vapp.ui.channeltab.writing.shareoption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ShareOptionsFragment.class
)
public interface ShareOptionsFragment_GeneratedInjector {
  // Entry point the fragment component implements to inject ShareOptionsFragment.
  void injectShareOptionsFragment(ShareOptionsFragment shareOptionsFragment);
}
