package com.naver.vapp.base.store.buycoin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so injectMembers can cast the component to it and
 * inject the fragment.
 */
@OriginatingElement(
    topLevelClass = BuyCoinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyCoinFragment_GeneratedInjector {
  void inject(BuyCoinFragment buyCoinFragment);
}
