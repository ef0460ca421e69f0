package com.naver.vapp.ui.channeltab.my.setting;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes ChannelLeaveViewModel with a repository taken fresh from the provider; the saved-state
 * handle is not used.
 */
public final class ChannelLeaveViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelLeaveViewModel> {
  private final Provider<ChannelLeaveRepository> repositoryProvider;

  @Inject
  public ChannelLeaveViewModel_AssistedFactory(
      Provider<ChannelLeaveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public ChannelLeaveViewModel create(SavedStateHandle savedStateHandle) {
    return new ChannelLeaveViewModel(repositoryProvider.get());
  }
}
