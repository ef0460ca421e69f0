package com.naver.vapp.ui.delivery;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeliveryRepository on every get(); it does no caching of its own.
 */
public final class DeliveryRepository_Factory implements Factory<DeliveryRepository> {
  private final Provider<RxContent> rxContentProvider;

  public DeliveryRepository_Factory(Provider<RxContent> rxContentProvider) {
    this.rxContentProvider = rxContentProvider;
  }

  @Override
  public DeliveryRepository get() {
    // Resolves the service when get() is called, not when this factory is constructed.
    return newInstance(rxContentProvider.get());
  }

  public static DeliveryRepository_Factory create(Provider<RxContent> rxContentProvider) {
    return new DeliveryRepository_Factory(rxContentProvider);
  }

  public static DeliveryRepository newInstance(RxContent rxContent) {
    return new DeliveryRepository(rxContent);
  }
}
