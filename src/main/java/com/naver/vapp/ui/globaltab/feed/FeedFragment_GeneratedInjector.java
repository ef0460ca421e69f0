package com.naver.vapp.ui.globaltab.feed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Ties this entry point to FeedFragment and installs it in the fragment component, so that
 * component can be cast to this interface.
 */
@OriginatingElement(
    topLevelClass = FeedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedFragment_GeneratedInjector {
  /**
   * Sets the field-injected dependencies on a fragment that already exists.
   */
  void inject(FeedFragment feedFragment);
}
