package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in ViewComponent; it injects LikeOverlayView's fields when its Hilt base
 * class calls inject.
 */
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = LikeOverlayView.class)
@GeneratedEntryPoint
public interface LikeOverlayView_GeneratedInjector {
    void inject(LikeOverlayView likeOverlayView);
}
