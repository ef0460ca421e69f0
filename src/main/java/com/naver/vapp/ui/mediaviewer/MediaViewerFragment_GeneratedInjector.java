package com.naver.vapp.ui.mediaviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets the fragment component inject MediaViewerFragment instances.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MediaViewerFragment.class)
public interface MediaViewerFragment_GeneratedInjector {
  void inject(MediaViewerFragment mediaViewerFragment);
}
