package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the view component injects PlaybackOverlayBottomMenu's fields.
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackOverlayBottomMenu.class
)
public interface PlaybackOverlayBottomMenu_GeneratedInjector {
  void injectPlaybackOverlayBottomMenu(PlaybackOverlayBottomMenu playbackOverlayBottomMenu);
}
