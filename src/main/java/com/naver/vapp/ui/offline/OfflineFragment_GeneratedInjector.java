package com.naver.vapp.ui.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects OfflineFragment fields.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = OfflineFragment.class)
public interface OfflineFragment_GeneratedInjector {
  void inject(OfflineFragment offlineFragment);
}
