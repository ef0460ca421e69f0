package com.naver.vapp.ui.globaltab.more.purchased.membership;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PurchasesFanshipViewModel with its per-instance SavedStateHandle plus injected
 * dependencies.
 */
public final class PurchasesFanshipViewModel_AssistedFactory implements ViewModelAssistedFactory<PurchasesFanshipViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repoProvider;

  /**
   * Providers are stored, so each create() call fetches its context and repository at that moment.
   */
  @Inject
  public PurchasesFanshipViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<PurchasesRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @NonNull
  @Override
  public PurchasesFanshipViewModel create(SavedStateHandle arg0) {
    // Argument order must match the view model's constructor: state handle, application context,
    // repository.
    return new PurchasesFanshipViewModel(arg0, contextProvider.get(), repoProvider.get());
  }
}
