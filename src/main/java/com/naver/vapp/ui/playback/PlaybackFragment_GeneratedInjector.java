package com.naver.vapp.ui.playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects PlaybackFragment fields.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PlaybackFragment.class)
public interface PlaybackFragment_GeneratedInjector {
  void inject(PlaybackFragment playbackFragment);
}
