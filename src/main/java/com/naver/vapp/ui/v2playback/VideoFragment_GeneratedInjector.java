package com.naver.vapp.ui.v2playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment component implements; Hilt_VideoFragment casts its component to
 * this to inject.
 */
@OriginatingElement(
    topLevelClass = VideoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
