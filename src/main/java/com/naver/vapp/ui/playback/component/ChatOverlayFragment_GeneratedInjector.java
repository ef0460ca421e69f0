package com.naver.vapp.ui.playback.component;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that Hilt_ChatOverlayFragment casts its component to in order to
 * inject fields.
 */
@OriginatingElement(
    topLevelClass = ChatOverlayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatOverlayFragment_GeneratedInjector {
  void injectChatOverlayFragment(ChatOverlayFragment chatOverlayFragment);
}
