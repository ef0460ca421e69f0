package com.naver.vapp.ui.delivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment's component implements. inject() casts generatedComponent() to
 * this interface.
 */
@OriginatingElement(
    topLevelClass = DeliveryInputFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DeliveryInputFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields. It is called once, from the base class, when the context
   * wrapper is first created.
   */
  void inject(DeliveryInputFragment deliveryInputFragment);
}
