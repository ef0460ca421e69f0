package com.naver.vapp.ui.playback.component.liveend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveEndOverlayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveEndOverlayFragment_GeneratedInjector {
  /**
   * Reached only through inject() on the first attach.
   */
  void inject(LiveEndOverlayFragment liveEndOverlayFragment);
}
