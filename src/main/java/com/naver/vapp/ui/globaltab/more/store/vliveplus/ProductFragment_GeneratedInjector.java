package com.naver.vapp.ui.globaltab.more.store.vliveplus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so that component can inject ProductFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductFragment.class
)
@GeneratedEntryPoint
public interface ProductFragment_GeneratedInjector {
  void inject(ProductFragment fragment);
}
