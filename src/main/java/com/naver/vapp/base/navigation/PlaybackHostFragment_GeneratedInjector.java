package com.naver.vapp.base.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for the {@link PlaybackHostFragment}.
 */
@OriginatingElement(
    topLevelClass = PlaybackHostFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackHostFragment_GeneratedInjector {
  /**
   * The cast in inject() depends on the fragment component implementing this interface, which the
   * InstallIn annotation arranges.
   */
  void injectPlaybackHostFragment(PlaybackHostFragment playbackHostFragment);
}
