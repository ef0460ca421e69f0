package com.naver.vapp.ui.channeltab.my.editprofile;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes ProfileEditViewModel with a repository from the provider; the saved-state handle is not
 * used.
 */
public final class ProfileEditViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileEditViewModel> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  @Inject
  public ProfileEditViewModel_AssistedFactory(Provider<ProfileEditRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public ProfileEditViewModel create(SavedStateHandle savedStateHandle) {
    // A repository is taken from the provider each time a view model is made.
    return new ProfileEditViewModel(repositoryProvider.get());
  }
}
