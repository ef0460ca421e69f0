package com.naver.vapp.ui.channeltab.my.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the fragment component inject a ChannelMySettingBoardFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChannelMySettingBoardFragment.class
)
@GeneratedEntryPoint
public interface ChannelMySettingBoardFragment_GeneratedInjector {
  void injectFragment(ChannelMySettingBoardFragment fragment);
}
