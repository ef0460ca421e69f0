package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated injector to be used by {@link AutoPlayVideoView}.
 */
@OriginatingElement(topLevelClass = AutoPlayVideoView.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface AutoPlayVideoView_GeneratedInjector {
  /**
   * Hilt calls this from Hilt_AutoPlayVideoView's constructors to fill the view's injected fields.
   */
  void inject(AutoPlayVideoView autoPlayVideoView);
}
