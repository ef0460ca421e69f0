package com.naver.vapp.ui.channeltab.channelhome.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component so ChannelAboutFragment can be injected
 * through it.
 */
@OriginatingElement(
    topLevelClass = ChannelAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelAboutFragment_GeneratedInjector {
  /**
   * Called once per fragment attach, from the Hilt base class.
   */
  void inject(ChannelAboutFragment channelAboutFragment);
}
