package com.naver.vapp.ui.globaltab.more.purchased.membership;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchasesFanshipFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchasesFanshipFragment_GeneratedInjector {
  /**
   * Entry point that the fragment component implements to fill PurchasesFanshipFragment's injected
   * members.
   */
  void inject(PurchasesFanshipFragment purchasesFanshipFragment);
}
