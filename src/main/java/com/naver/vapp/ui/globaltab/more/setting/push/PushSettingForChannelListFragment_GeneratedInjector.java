package com.naver.vapp.ui.globaltab.more.setting.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; the Hilt base class casts its component to this
 * to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PushSettingForChannelListFragment.class)
public interface PushSettingForChannelListFragment_GeneratedInjector {
    void injectFragment(PushSettingForChannelListFragment paramPushSettingForChannelListFragment);
}
