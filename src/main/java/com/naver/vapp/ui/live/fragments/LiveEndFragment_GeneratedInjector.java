package com.naver.vapp.ui.live.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt uses to inject a LiveEndFragment; it is installed in the fragment component, so
 * it exists once per fragment.
 */
@OriginatingElement(
    topLevelClass = LiveEndFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveEndFragment_GeneratedInjector {
  void injectLiveEndFragment(LiveEndFragment liveEndFragment);
}
