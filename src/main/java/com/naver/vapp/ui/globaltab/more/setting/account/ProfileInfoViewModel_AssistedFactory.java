package com.naver.vapp.ui.globaltab.more.setting.account;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ProfileInfoViewModel with the application context, avoiding a leak of a shorter-lived
 * activity context.
 */
public final class ProfileInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileInfoViewModel> {
  private final Provider<Context> contextProvider;

  @Inject
  public ProfileInfoViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @NonNull
  public ProfileInfoViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is resolved at each create call, not at construction.
    return new ProfileInfoViewModel(contextProvider.get());
  }
}
