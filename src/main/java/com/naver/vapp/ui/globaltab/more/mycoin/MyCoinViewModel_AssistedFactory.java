package com.naver.vapp.ui.globaltab.more.mycoin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.store.Market;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MyCoinViewModel with the given SavedStateHandle and fresh provider values for the
 * application context, repository and market.
 */
public final class MyCoinViewModel_AssistedFactory implements ViewModelAssistedFactory<MyCoinViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MyCoinRepository> repoProvider;

  private final Provider<Market> marketProvider;

  @Inject
  public MyCoinViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<MyCoinRepository> repoProvider, Provider<Market> marketProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.marketProvider = marketProvider;
  }

  @NonNull
  @Override
  public MyCoinViewModel create(SavedStateHandle handle) {
    return new MyCoinViewModel(handle, contextProvider.get(), repoProvider.get(), marketProvider.get());
  }
}
