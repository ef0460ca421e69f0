package com.naver.vapp.ui.home.search.channellist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChannelListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelListFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment instance to fill its injected fields; the fragment must be a
   * ChannelListFragment or the cast in the base class fails.
   */
  void inject(ChannelListFragment fragment);
}
