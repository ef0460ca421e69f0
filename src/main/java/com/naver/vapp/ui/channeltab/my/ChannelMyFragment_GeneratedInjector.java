package com.naver.vapp.ui.channeltab.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, cast to in order to inject ChannelMyFragment.
 */
@OriginatingElement(topLevelClass = ChannelMyFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ChannelMyFragment_GeneratedInjector {
    void inject(ChannelMyFragment channelMyFragment);
}
