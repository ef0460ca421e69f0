package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Takes a fresh repository from the provider for each view model, together with its
 * SavedStateHandle.
 */
public final class WelcomeKitViewModel_AssistedFactory implements ViewModelAssistedFactory<WelcomeKitViewModel> {
    private final Provider<WelcomeKitRepository> repositoryProvider;

    @Inject
    public WelcomeKitViewModel_AssistedFactory(Provider<WelcomeKitRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    @NonNull
    public WelcomeKitViewModel create(SavedStateHandle savedStateHandle) {
        return new WelcomeKitViewModel(savedStateHandle, this.repositoryProvider.get());
    }
}
