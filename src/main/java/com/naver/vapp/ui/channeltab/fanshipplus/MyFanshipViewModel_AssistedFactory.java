package com.naver.vapp.ui.channeltab.fanshipplus;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored, and each create builds a new view model with a fresh repository
 * from the provider.
 */
public final class MyFanshipViewModel_AssistedFactory implements ViewModelAssistedFactory<MyFanshipViewModel> {
  private final Provider<MyFanshipRepository> repositoryProvider;

  @Inject
  public MyFanshipViewModel_AssistedFactory(Provider<MyFanshipRepository> repository) {
    this.repositoryProvider = repository;
  }

  @NonNull
  @Override
  public MyFanshipViewModel create(SavedStateHandle input) {
    return new MyFanshipViewModel(repositoryProvider.get());
  }
}
