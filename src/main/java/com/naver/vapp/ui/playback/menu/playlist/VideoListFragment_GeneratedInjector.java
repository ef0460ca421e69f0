package com.naver.vapp.ui.playback.menu.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent, through which generatedComponent() injects
 * VideoListFragment.
 */
@OriginatingElement(
    topLevelClass = VideoListFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface VideoListFragment_GeneratedInjector {
  void injectVideoListFragment(VideoListFragment fragment);
}
