package com.naver.vapp.ui.live.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component. The Hilt base class casts the component to this interface
 * to inject the fragment.
 */
@OriginatingElement(
    topLevelClass = LiveBroadcastFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveBroadcastFragment_GeneratedInjector {
  void injectLiveBroadcastFragment(LiveBroadcastFragment liveBroadcastFragment);
}
