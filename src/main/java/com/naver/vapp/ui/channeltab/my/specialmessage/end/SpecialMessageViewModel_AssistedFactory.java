package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the view model for the map key; the saved state handle is accepted but unused.
 */
public final class SpecialMessageViewModel_AssistedFactory implements ViewModelAssistedFactory<SpecialMessageViewModel> {
    private final Provider<SpecialMessageRepository> repositoryProvider;

    @Inject
    public SpecialMessageViewModel_AssistedFactory(Provider<SpecialMessageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    @NonNull
    public SpecialMessageViewModel create(SavedStateHandle savedStateHandle) {
        // Each view model gets the repository current at creation time.
        return new SpecialMessageViewModel(this.repositoryProvider.get());
    }
}
