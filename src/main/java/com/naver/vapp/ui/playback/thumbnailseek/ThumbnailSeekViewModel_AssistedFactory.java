package com.naver.vapp.ui.playback.thumbnailseek;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates ThumbnailSeekViewModel with only a PlaybackContext. The SavedStateHandle argument is
 * unused.
 */
public final class ThumbnailSeekViewModel_AssistedFactory implements ViewModelAssistedFactory<ThumbnailSeekViewModel> {
  private final Provider<PlaybackContext> playbackContext;

  @Inject
  public ThumbnailSeekViewModel_AssistedFactory(Provider<PlaybackContext> playbackContext) {
    this.playbackContext = playbackContext;
  }

  @NonNull
  @Override
  public ThumbnailSeekViewModel create(@NonNull SavedStateHandle arg0) {
    return new ThumbnailSeekViewModel(playbackContext.get());
  }
}
