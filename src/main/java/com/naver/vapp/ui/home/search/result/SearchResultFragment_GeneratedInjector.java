package com.naver.vapp.ui.home.search.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchResultFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment instance to fill its injected fields; the fragment must be a
   * SearchResultFragment or the cast in the base class fails.
   */
  void inject(SearchResultFragment fragment);
}
