package com.naver.vapp.ui.playback.widget;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PlaybackInfoViewModel for Hilt; the SavedStateHandle passed to create is not forwarded to
 * the view model.
 */
public final class PlaybackInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackInfoViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<NoticesDBManager> noticesDBManagerProvider;

  @Inject
  public PlaybackInfoViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.noticesDBManagerProvider = noticesDBManagerProvider;
  }

  @NonNull
  @Override
  public PlaybackInfoViewModel create(@NonNull SavedStateHandle arg0) {
    // Each create call pulls fresh values from both providers, so scoping is decided by how those
    // bindings are declared.
    PlaybackInfoViewModel result =  new PlaybackInfoViewModel(playbackContextProvider.get(), noticesDBManagerProvider.get());
    return result;
  }
}
