package com.naver.vapp.ui.playback.component.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackCommentFragment.class
)
public interface PlaybackCommentFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment instance to fill its injected fields.
   */
  void injectFragment(PlaybackCommentFragment fragment);
}
