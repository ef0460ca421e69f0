package com.naver.vapp.ui.channeltab.my.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the fragment component inject a ChannelLeaveFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChannelLeaveFragment.class
)
@GeneratedEntryPoint
public interface ChannelLeaveFragment_GeneratedInjector {
  void injectFragment(ChannelLeaveFragment fragment);
}
