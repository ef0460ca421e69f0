package com.naver.vapp.ui.playback.component;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class is generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MomentPreviewOverlayFragment.class)
@GeneratedEntryPoint
public interface MomentPreviewOverlayFragment_GeneratedInjector {
  void injectMomentPreviewOverlayFragment(MomentPreviewOverlayFragment fragment);
}
