package com.naver.vapp.ui.channeltab.channelhome.about;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Produces ChannelAboutViewModel instances; the SavedStateHandle argument is accepted but not
 * passed to the view model.
 */
public final class ChannelAboutViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelAboutViewModel> {
  private final Provider<ChannelAboutRepository> repository;

  @Inject
  public ChannelAboutViewModel_AssistedFactory(Provider<ChannelAboutRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public ChannelAboutViewModel create(SavedStateHandle arg0) {
    // The repository is resolved per view model, so unscoped bindings give each view model its own
    // repository.
    return new ChannelAboutViewModel(repository.get());
  }
}
