package com.naver.vapp.ui.playback.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class ConnectRealLightStickViewModel_AssistedFactory implements ViewModelAssistedFactory<ConnectRealLightStickViewModel> {
  @Inject
  public ConnectRealLightStickViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public ConnectRealLightStickViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored because this view model takes no constructor arguments; a
    // fresh instance is returned on every call.
    return new ConnectRealLightStickViewModel();
  }
}
