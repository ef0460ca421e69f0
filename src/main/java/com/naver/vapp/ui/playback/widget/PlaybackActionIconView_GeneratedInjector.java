package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ViewComponent used by Hilt_PlaybackActionIconView to inject
 * PlaybackActionIconView.
 */
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = PlaybackActionIconView.class)
@GeneratedEntryPoint
public interface PlaybackActionIconView_GeneratedInjector {
    void inject(PlaybackActionIconView playbackActionIconView);
}
