package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the view component injects TimeBarLayout's fields.
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = TimeBarLayout.class
)
public interface TimeBarLayout_GeneratedInjector {
  void injectTimeBarLayout(TimeBarLayout timeBarLayout);
}
