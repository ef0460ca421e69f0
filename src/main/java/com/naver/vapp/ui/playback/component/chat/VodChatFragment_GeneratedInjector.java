package com.naver.vapp.ui.playback.component.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VodChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VodChatFragment_GeneratedInjector {
  void injectVodChatFragment(VodChatFragment vodChatFragment);
}
