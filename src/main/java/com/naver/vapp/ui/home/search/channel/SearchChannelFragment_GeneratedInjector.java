package com.naver.vapp.ui.home.search.channel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point used by Hilt_SearchChannelFragment to inject
 * SearchChannelFragment.
 */
@OriginatingElement(
    topLevelClass = SearchChannelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchChannelFragment_GeneratedInjector {
  void inject(SearchChannelFragment searchChannelFragment);
}
