package com.naver.vapp.ui.successive.essential;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds EssentialViewModel through Hilt's assisted factory; the SavedStateHandle is not passed
 * on.
 */
public final class EssentialViewModel_AssistedFactory implements ViewModelAssistedFactory<EssentialViewModel> {
    private final Provider<AgreementRepository> agreementRepository;

    @Inject
    public EssentialViewModel_AssistedFactory(Provider<AgreementRepository> agreementRepository) {
        this.agreementRepository = agreementRepository;
    }

    @NonNull
    @Override
    public EssentialViewModel create(SavedStateHandle handle) {
        // A repository is fetched from the provider on each create call, not cached here.
        return new EssentialViewModel(agreementRepository.get());
    }
}
