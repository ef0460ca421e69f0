package com.naver.vapp.ui.successive.agreement;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AgreementViewModel_AssistedFactory implements ViewModelAssistedFactory<AgreementViewModel> {
   private final Provider<AgreementRepository> agreementRepositoryProvider;

   @Inject
   public AgreementViewModel_AssistedFactory(Provider<AgreementRepository> agreementRepositoryProvider) {
      this.agreementRepositoryProvider = agreementRepositoryProvider;
   }

   /**
    * The SavedStateHandle is ignored. Each view model gets a repository fetched from the provider
    * at creation.
    */
   @Override
   @NonNull
   public AgreementViewModel create(SavedStateHandle arg0) {
      return new AgreementViewModel(this.agreementRepositoryProvider.get());
   }
}
