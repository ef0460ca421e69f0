package com.naver.vapp.ui.channeltab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, so each fragment's component can inject its own
 * ChannelTabFragment instance.
 */
@OriginatingElement(
    topLevelClass = ChannelTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelTabFragment_GeneratedInjector {
  void injectChannelTabFragment(ChannelTabFragment channelTabFragment);
}
