package com.naver.vapp.ui.playback.widget;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CountBarViewModel from the playback context and a qualified default string; the
 * SavedStateHandle is not used.
 */
public final class CountBarViewModel_AssistedFactory implements ViewModelAssistedFactory<CountBarViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<String> defaultStickTextProvider;

  @Inject
  public CountBarViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      @CountBarDefaultString Provider<String> defaultStickTextProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.defaultStickTextProvider = defaultStickTextProvider;
  }

  @NonNull
  @Override
  public CountBarViewModel create(SavedStateHandle handle) {
    // The default text is read again for every ViewModel created.
    return new CountBarViewModel(playbackContextProvider.get(), defaultStickTextProvider.get());
  }
}
