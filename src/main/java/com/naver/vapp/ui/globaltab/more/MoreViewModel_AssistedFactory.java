package com.naver.vapp.ui.globaltab.more;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MoreViewModel. The SavedStateHandle is accepted only to match the interface and is never
 * passed on.
 */
public final class MoreViewModel_AssistedFactory implements ViewModelAssistedFactory<MoreViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MoreRepository> repositoryProvider;

  @Inject
  public MoreViewModel_AssistedFactory(Provider<Navigator> navigatorProvider,
      Provider<MoreRepository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public MoreViewModel create(SavedStateHandle arg0) {
    // Navigator and repository are resolved on every create().
    return new MoreViewModel(navigatorProvider.get(), repositoryProvider.get());
  }
}
