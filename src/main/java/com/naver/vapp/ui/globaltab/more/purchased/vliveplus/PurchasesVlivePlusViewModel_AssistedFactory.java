package com.naver.vapp.ui.globaltab.more.purchased.vliveplus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the VLIVE+ ViewModel with its SavedStateHandle; the context and repository are fetched
 * from their providers on each create call.
 */
public final class PurchasesVlivePlusViewModel_AssistedFactory implements ViewModelAssistedFactory<PurchasesVlivePlusViewModel> {
  private final Provider<Context> context;

  private final Provider<PurchasesRepository> repository;

  @Inject
  public PurchasesVlivePlusViewModel_AssistedFactory(@ApplicationContext Provider<Context> context,
      Provider<PurchasesRepository> repository) {
    this.context = context;
    this.repository = repository;
  }

  @Override
  @NonNull
  public PurchasesVlivePlusViewModel create(SavedStateHandle arg0) {
    // Each call makes a new ViewModel, and the provider calls happen here rather than at
    // construction.
    return new PurchasesVlivePlusViewModel(arg0, context.get(), repository.get());
  }
}
