package com.naver.vapp.ui.login;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Creates SnsLoginGraphViewModel for Hilt; the SavedStateHandle argument is ignored.
 */
public final class SnsLoginGraphViewModel_AssistedFactory
    implements ViewModelAssistedFactory<SnsLoginGraphViewModel> {
  @Inject
  public SnsLoginGraphViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public SnsLoginGraphViewModel create(SavedStateHandle arg0) {
    return new SnsLoginGraphViewModel();
  }
}
