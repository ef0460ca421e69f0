package com.naver.vapp.ui.playback.component.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component; the fragment casts its component to this type to inject
 * itself.
 */
@OriginatingElement(
    topLevelClass = LiveHistoryChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveHistoryChatFragment_GeneratedInjector {
  void inject(LiveHistoryChatFragment liveHistoryChatFragment);
}
