package com.naver.vapp.ui.playback.component.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that Hilt_PlaybackCommentFragment casts its component to before
 * injecting.
 */
@OriginatingElement(
    topLevelClass = PlaybackCommentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackCommentFragment_GeneratedInjector {
  void injectPlaybackCommentFragment(PlaybackCommentFragment playbackCommentFragment);
}
