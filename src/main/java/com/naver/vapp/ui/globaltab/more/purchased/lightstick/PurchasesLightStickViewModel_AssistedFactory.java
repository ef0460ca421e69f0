package com.naver.vapp.ui.globaltab.more.purchased.lightstick;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PurchasesLightStickViewModel with its per-instance SavedStateHandle plus injected
 * dependencies.
 */
public final class PurchasesLightStickViewModel_AssistedFactory implements ViewModelAssistedFactory<PurchasesLightStickViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repoProvider;

  /**
   * Providers are stored instead of values, so each create() call fetches its context and
   * repository at that moment.
   */
  @Inject
  public PurchasesLightStickViewModel_AssistedFactory(@ApplicationContext
  Provider<Context> contextProvider, Provider<PurchasesRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @NonNull
  @Override
  public PurchasesLightStickViewModel create(SavedStateHandle arg0) {
    // Argument order must match the view model's constructor: state handle, then application
    // context, then repository.
    return new PurchasesLightStickViewModel(arg0, contextProvider.get(), repoProvider.get());
  }
}
