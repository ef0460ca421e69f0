package com.naver.vapp.ui.channeltab.channelhome.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChannelHomeChatFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ChannelHomeChatFragment_GeneratedInjector {
  void injectChannelHomeChatFragment(ChannelHomeChatFragment channelHomeChatFragment);
}
