package com.naver.vapp.ui.playback.component.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaybackInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackInfoFragment_GeneratedInjector {
  /**
   * Called once, from inject(), with this fragment cast to its concrete subclass.
   */
  void inject(PlaybackInfoFragment playbackInfoFragment);
}
