package com.naver.vapp.ui.channeltab.my.editprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory, which gets the repository provider itself and not a repository,
 * so repositories are made later.
 */
public final class ProfileEditViewModel_AssistedFactory_Factory implements Factory<ProfileEditViewModel_AssistedFactory> {
  private final Provider<ProfileEditRepository> repositoryProvider;

  public ProfileEditViewModel_AssistedFactory_Factory(Provider<ProfileEditRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static ProfileEditViewModel_AssistedFactory_Factory create(Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ProfileEditViewModel_AssistedFactory newInstance(Provider<ProfileEditRepository> repositoryProvider) {
    return new ProfileEditViewModel_AssistedFactory(repositoryProvider);
  }
}
