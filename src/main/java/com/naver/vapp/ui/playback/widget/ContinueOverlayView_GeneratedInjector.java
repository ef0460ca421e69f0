package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated injector to be used by {@link ContinueOverlayView}.
 */
@OriginatingElement(topLevelClass = ContinueOverlayView.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ContinueOverlayView_GeneratedInjector {
  /**
   * Hilt calls this from Hilt_ContinueOverlayView's constructors to fill the overlay's injected
   * fields.
   */
  void inject(ContinueOverlayView continueOverlayView);
}
