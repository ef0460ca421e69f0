package com.naver.vapp.ui.delivery;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the ViewModel with the SavedStateHandle supplied at creation time and the repository
 * taken from the injector.
 */
public final class DeliveryCommonViewModel_AssistedFactory implements ViewModelAssistedFactory<DeliveryCommonViewModel> {
  /**
   * A Provider rather than an instance, so each created ViewModel asks for the repository at its
   * own creation.
   */
  private final Provider<DeliveryRepository> deliveryRepository;

  @Inject
  public DeliveryCommonViewModel_AssistedFactory(Provider<DeliveryRepository> deliveryRepository) {
    this.deliveryRepository = deliveryRepository;
  }

  @NonNull
  @Override
  public DeliveryCommonViewModel create(SavedStateHandle savedStateHandle) {
    // get() runs on every create call; whether it returns a shared repository depends on the
    // repository's binding scope.
    return new DeliveryCommonViewModel(savedStateHandle, deliveryRepository.get());
  }
}
