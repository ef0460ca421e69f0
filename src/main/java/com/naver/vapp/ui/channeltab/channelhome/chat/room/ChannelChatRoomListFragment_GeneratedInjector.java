package com.naver.vapp.ui.channeltab.channelhome.chat.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component; the component is cast to this interface to
 * inject the chat room list fragment.
 */
@OriginatingElement(
    topLevelClass = ChannelChatRoomListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelChatRoomListFragment_GeneratedInjector {
  void inject(ChannelChatRoomListFragment unsafeCasted);
}
