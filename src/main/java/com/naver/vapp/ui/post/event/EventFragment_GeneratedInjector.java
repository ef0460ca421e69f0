package com.naver.vapp.ui.post.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt_EventFragment casts its component to so it can inject EventFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventFragment.class
)
public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
