package com.naver.vapp.ui.channeltab.channelhome.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt merges this entry point into the fragment component, so the cast in
 * Hilt_SearchChannelVideoFragment.inject succeeds only while this interface is installed there.
 */
@OriginatingElement(
    topLevelClass = SearchChannelVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchChannelVideoFragment_GeneratedInjector {
  void inject(SearchChannelVideoFragment searchChannelVideoFragment);
}
