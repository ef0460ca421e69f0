package com.naver.vapp.ui.channeltab.my.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the fragment component inject a ChannelMySettingFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChannelMySettingFragment.class
)
@GeneratedEntryPoint
public interface ChannelMySettingFragment_GeneratedInjector {
  void injectFragment(ChannelMySettingFragment fragment);
}
