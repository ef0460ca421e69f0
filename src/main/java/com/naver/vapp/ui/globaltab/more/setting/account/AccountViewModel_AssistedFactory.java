package com.naver.vapp.ui.globaltab.more.setting.account;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * AccountViewModel needs no dependencies, so the factory has an empty injected constructor.
 */
public final class AccountViewModel_AssistedFactory implements ViewModelAssistedFactory<AccountViewModel> {
  @Inject
  public AccountViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public AccountViewModel create(SavedStateHandle arg) {
    return new AccountViewModel();
  }
}
