package com.naver.vapp.ui.playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects VideoFragment fields.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = VideoFragment.class)
public interface VideoFragment_GeneratedInjector {
  void inject(VideoFragment videoFragment);
}
