package com.naver.vapp.ui.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It only forwards the provider and never resolves the
 * repository itself.
 */
public final class DeliveryCommonViewModel_AssistedFactory_Factory implements Factory<DeliveryCommonViewModel_AssistedFactory> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryCommonViewModel_AssistedFactory_Factory(
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryCommonViewModel_AssistedFactory get() {
    // Passes the Provider on unresolved, so no repository is built until a ViewModel is created.
    return newInstance(deliveryRepositoryProvider);
  }

  /**
   * Static entry point used by the component wiring; it is the same as calling the constructor.
   */
  public static DeliveryCommonViewModel_AssistedFactory_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryCommonViewModel_AssistedFactory_Factory(deliveryRepositoryProvider);
  }

  public static DeliveryCommonViewModel_AssistedFactory newInstance(
      Provider<DeliveryRepository> deliveryRepository) {
    return new DeliveryCommonViewModel_AssistedFactory(deliveryRepository);
  }
}
