package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ConfirmApplicationViewModel for the Hilt ViewModel factory map keyed by class name.
 */
public final class ConfirmApplicationViewModel_AssistedFactory implements ViewModelAssistedFactory<ConfirmApplicationViewModel> {
    private final Provider<ConfirmApplicationRepository> repository;

    @Inject
    public ConfirmApplicationViewModel_AssistedFactory(Provider<ConfirmApplicationRepository> repository) {
        this.repository = repository;
    }

    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    @NonNull
    public ConfirmApplicationViewModel create(SavedStateHandle arg0) {
        // Each view model gets a repository fetched from the provider at creation time.
        return new ConfirmApplicationViewModel(this.repository.get());
    }
}
