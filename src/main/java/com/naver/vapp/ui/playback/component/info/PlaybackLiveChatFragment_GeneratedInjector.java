package com.naver.vapp.ui.playback.component.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that Hilt_PlaybackLiveChatFragment casts its component to before
 * injecting.
 */
@OriginatingElement(
    topLevelClass = PlaybackLiveChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackLiveChatFragment_GeneratedInjector {
  void injectPlaybackLiveChatFragment(PlaybackLiveChatFragment playbackLiveChatFragment);
}
