package com.naver.vapp.ui.globaltab.more.store.fanship;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentComponent, so the fragment component can be cast to this
 * type to inject the fragment.
 */
@OriginatingElement(
    topLevelClass = FanshipDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FanshipDetailFragment_GeneratedInjector {
  void inject(FanshipDetailFragment fanshipDetailFragment);
}
