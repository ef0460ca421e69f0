package com.naver.vapp.ui.moment.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hilt ViewModel assisted factory for {@link com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel}.
 */
public final class MomentPickedViewModel_AssistedFactory implements ViewModelAssistedFactory<MomentPickedViewModel> {
  /**
   * Held as a Provider so each create() call gets its PlaybackContext at that moment rather than
   * at injection time.
   */
  private final Provider<PlaybackContext> playbackContextProvider;

  @Inject
  public MomentPickedViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @NonNull
  @Override
  public MomentPickedViewModel create(SavedStateHandle handle) {
    return new MomentPickedViewModel(playbackContextProvider.get());
  }
}
