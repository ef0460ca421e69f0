package com.naver.vapp.ui.successive.agreement;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementViewModel_AssistedFactory_Factory implements Factory<AgreementViewModel_AssistedFactory> {
   private final Provider<AgreementRepository> agreementRepositoryProvider;

   public AgreementViewModel_AssistedFactory_Factory(Provider<AgreementRepository> agreementRepositoryProvider) {
      this.agreementRepositoryProvider = agreementRepositoryProvider;
   }

   public static AgreementViewModel_AssistedFactory_Factory create(Provider<AgreementRepository> agreementRepositoryProvider) {
      return new AgreementViewModel_AssistedFactory_Factory(agreementRepositoryProvider);
   }

   /**
    * Takes the provider rather than a resolved repository, so each view model creation resolves
    * its own AgreementRepository.
    */
   public static AgreementViewModel_AssistedFactory newInstance(Provider<AgreementRepository> agreementRepositoryProvider) {
      return new AgreementViewModel_AssistedFactory(agreementRepositoryProvider);
   }

   @Override
   public AgreementViewModel_AssistedFactory get() {
      return newInstance(this.agreementRepositoryProvider);
   }
}
