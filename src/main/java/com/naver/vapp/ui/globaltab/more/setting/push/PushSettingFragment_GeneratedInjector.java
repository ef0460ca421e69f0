package com.naver.vapp.ui.globaltab.more.setting.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the Hilt base class uses to inject the push settings fragment from the fragment
 * component.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PushSettingFragment.class)
public interface PushSettingFragment_GeneratedInjector {
    void injectFragment(PushSettingFragment paramPushSettingFragment);
}
