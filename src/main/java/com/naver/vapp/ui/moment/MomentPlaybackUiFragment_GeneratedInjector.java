package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MomentPlaybackUiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MomentPlaybackUiFragment_GeneratedInjector {
  void injectMomentPlaybackUiFragment(MomentPlaybackUiFragment momentPlaybackUiFragment);
}
