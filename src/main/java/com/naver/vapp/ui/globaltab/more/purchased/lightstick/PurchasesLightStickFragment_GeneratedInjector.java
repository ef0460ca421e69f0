package com.naver.vapp.ui.globaltab.more.purchased.lightstick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchasesLightStickFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchasesLightStickFragment_GeneratedInjector {
  /**
   * Entry point that the fragment component implements to fill PurchasesLightStickFragment's
   * injected members.
   */
  void inject(PurchasesLightStickFragment purchasesLightStickFragment);
}
