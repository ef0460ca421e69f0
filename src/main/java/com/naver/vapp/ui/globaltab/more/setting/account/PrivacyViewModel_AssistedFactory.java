package com.naver.vapp.ui.globaltab.more.setting.account;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds PrivacyViewModel for Hilt; the saved state handle is accepted but not used.
 */
public final class PrivacyViewModel_AssistedFactory implements ViewModelAssistedFactory<PrivacyViewModel> {
  @Inject
  public PrivacyViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public PrivacyViewModel create(@NonNull SavedStateHandle handle) {
    return new PrivacyViewModel();
  }
}
