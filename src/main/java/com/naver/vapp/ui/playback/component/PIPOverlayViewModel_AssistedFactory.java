package com.naver.vapp.ui.playback.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

// This class is generated
public final class PIPOverlayViewModel_AssistedFactory implements
    ViewModelAssistedFactory<PIPOverlayViewModel> {
  /**
   * The providers are held rather than resolved here, so the dependencies are looked up only when
   * a view model is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  @Inject
  public PIPOverlayViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackContextProvider = playbackContextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @NonNull
  @Override
  public PIPOverlayViewModel create(SavedStateHandle input) {
    // The SavedStateHandle input is ignored. Each call takes fresh values from the three
    // providers.
    return new PIPOverlayViewModel(contextProvider.get(), playbackContextProvider.get(), playerManagerProvider.get());
  }
}
