package com.naver.vapp.ui.globaltab.discover.chart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject DiscoverChartFragment's fields.
 */
@OriginatingElement(
    topLevelClass = DiscoverChartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscoverChartFragment_GeneratedInjector {
  void inject(DiscoverChartFragment discoverChartFragment);
}
