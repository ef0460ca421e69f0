package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ViewComponent that lets Hilt_PlaybackImageView inject PlaybackImageView.
 */
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = PlaybackImageView.class)
@GeneratedEntryPoint
public interface PlaybackImageView_GeneratedInjector {
    void inject(PlaybackImageView playbackImageView);
}
