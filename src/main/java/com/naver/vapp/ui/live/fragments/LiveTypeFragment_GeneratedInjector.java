package com.naver.vapp.ui.live.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt uses to inject a LiveTypeFragment, installed in the fragment component.
 */
@OriginatingElement(
    topLevelClass = LiveTypeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveTypeFragment_GeneratedInjector {
  void injectLiveTypeFragment(LiveTypeFragment liveTypeFragment);
}
