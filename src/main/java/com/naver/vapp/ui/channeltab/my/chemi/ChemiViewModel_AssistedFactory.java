package com.naver.vapp.ui.channeltab.my.chemi;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChemiViewModel for Hilt. The SavedStateHandle is accepted but not passed to the view
 * model.
 */
public final class ChemiViewModel_AssistedFactory
    implements ViewModelAssistedFactory<ChemiViewModel> {
  private final Provider<ChemiRepository> repositoryProvider;

  @Inject
  public ChemiViewModel_AssistedFactory(Provider<ChemiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public ChemiViewModel create(@NonNull SavedStateHandle input) {
    // A repository is taken from the provider per view model instance.
    return new ChemiViewModel(repositoryProvider.get());
  }
}
