package com.naver.vapp.ui.live.fragments;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Creates LiveBroadcastViewModel with the SavedStateHandle of its owner. It holds no state, so one
 * instance can serve every request.
 */
public final class LiveBroadcastViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveBroadcastViewModel> {
  @Inject
  public LiveBroadcastViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public LiveBroadcastViewModel create(SavedStateHandle param) {
    return new LiveBroadcastViewModel(param);
  }
}
