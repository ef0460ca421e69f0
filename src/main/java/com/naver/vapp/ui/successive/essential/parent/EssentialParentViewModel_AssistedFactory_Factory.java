package com.naver.vapp.ui.successive.essential.parent;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It passes the Provider itself through rather than a
 * resolved repository.
 */
public final class EssentialParentViewModel_AssistedFactory_Factory implements Factory<EssentialParentViewModel_AssistedFactory> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public EssentialParentViewModel_AssistedFactory_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public EssentialParentViewModel_AssistedFactory get() {
    // Each get() returns a new assisted factory that shares the same Provider.
    return newInstance(agreementRepositoryProvider);
  }

  /**
   * Static entry point used when wiring the graph. It only wraps the Provider and resolves nothing
   * yet.
   */
  public static EssentialParentViewModel_AssistedFactory_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new EssentialParentViewModel_AssistedFactory_Factory(agreementRepositoryProvider);
  }

  public static EssentialParentViewModel_AssistedFactory newInstance(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new EssentialParentViewModel_AssistedFactory(agreementRepositoryProvider);
  }
}
