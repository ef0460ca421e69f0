package com.naver.vapp.ui.channeltab.my.setting;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes ChannelMySettingViewModel with a repository from the provider; the saved-state handle is
 * not used.
 */
public final class ChannelMySettingViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelMySettingViewModel> {
  private final Provider<ChannelMySettingRepository> repositoryProvider;

  @Inject
  public ChannelMySettingViewModel_AssistedFactory(
      Provider<ChannelMySettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public ChannelMySettingViewModel create(SavedStateHandle savedStateHandle) {
    return new ChannelMySettingViewModel(repositoryProvider.get());
  }
}
