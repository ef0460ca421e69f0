package com.naver.vapp.ui.channeltab.writing.shareoption.country;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds CountySearchViewModel from the SavedStateHandle passed in at creation time.
 */
public final class CountySearchViewModel_AssistedFactory implements ViewModelAssistedFactory<CountySearchViewModel> {
  @Inject
  public CountySearchViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public CountySearchViewModel create(SavedStateHandle arg0) {
    return new CountySearchViewModel(arg0);
  }
}
