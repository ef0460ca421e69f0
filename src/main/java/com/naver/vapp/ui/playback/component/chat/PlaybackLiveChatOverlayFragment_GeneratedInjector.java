package com.naver.vapp.ui.playback.component.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackLiveChatOverlayFragment.class
)
public interface PlaybackLiveChatOverlayFragment_GeneratedInjector {
  /**
   * Entry point Hilt uses to inject this overlay fragment once it is attached.
   */
  void injectFragment(PlaybackLiveChatOverlayFragment fragment);
}
