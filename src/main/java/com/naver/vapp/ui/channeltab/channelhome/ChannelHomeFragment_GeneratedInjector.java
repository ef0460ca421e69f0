package com.naver.vapp.ui.channeltab.channelhome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component so the fragment can be cast to it when
 * injecting fields.
 */
@OriginatingElement(
    topLevelClass = ChannelHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelHomeFragment_GeneratedInjector {
  /**
   * Called once per fragment attach, from the Hilt base class.
   */
  void inject(ChannelHomeFragment channelHomeFragment);
}
