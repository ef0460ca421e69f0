package com.naver.vapp.ui.channeltab.channelhome.join;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component, so the cast in
 * Hilt_ChannelJoinFragment.inject succeeds only while this interface is installed there.
 */
@OriginatingElement(
    topLevelClass = ChannelJoinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelJoinFragment_GeneratedInjector {
  void inject(ChannelJoinFragment channelJoinFragment);
}
