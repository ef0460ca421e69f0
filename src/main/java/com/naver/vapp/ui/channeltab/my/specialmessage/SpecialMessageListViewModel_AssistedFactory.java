package com.naver.vapp.ui.channeltab.my.specialmessage;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SpecialMessageListViewModel_AssistedFactory implements ViewModelAssistedFactory<SpecialMessageListViewModel> {
  private final Provider<SpecialMessageListRepository> repositoryProvider;

  @Inject
  public SpecialMessageListViewModel_AssistedFactory(
      Provider<SpecialMessageListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public SpecialMessageListViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored, and every call gets a repository straight from the
    // provider.
    return new SpecialMessageListViewModel(repositoryProvider.get());
  }
}
