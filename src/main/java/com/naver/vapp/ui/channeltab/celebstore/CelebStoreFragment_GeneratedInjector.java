package com.naver.vapp.ui.channeltab.celebstore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, so each fragment's component can inject its own
 * CelebStoreFragment instance.
 */
@OriginatingElement(
    topLevelClass = CelebStoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CelebStoreFragment_GeneratedInjector {
  void injectCelebStoreFragment(CelebStoreFragment celebStoreFragment);
}
