package com.naver.vapp.ui.successive.essential.parent;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds EssentialParentViewModel for the Hilt view model factory. The map entry in
 * EssentialParentViewModel_HiltModule points to this class.
 */
public final class EssentialParentViewModel_AssistedFactory implements ViewModelAssistedFactory<EssentialParentViewModel> {
  /**
   * A Provider is held rather than the repository, so each create() call asks for its repository
   * at that moment.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  @Inject
  public EssentialParentViewModel_AssistedFactory(Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  @NonNull
  public EssentialParentViewModel create(SavedStateHandle savedStateHandle) {
    return new EssentialParentViewModel(agreementRepositoryProvider.get());
  }
}
