package com.naver.vapp.base.widget.footer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.managers.ActivityManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a StoreFooterViewModel per request; the SavedStateHandle is supplied at creation while
 * the context and ActivityManager come from injected providers.
 */
@SuppressWarnings("unchecked")
public final class StoreFooterViewModel_AssistedFactory implements ViewModelAssistedFactory<StoreFooterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  @Inject
  public StoreFooterViewModel_AssistedFactory(
      @ApplicationContext Provider<Context> contextProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.contextProvider = contextProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @NonNull
  @Override
  public StoreFooterViewModel create(SavedStateHandle arg0) {
    // Providers are read on every create, so each view model gets whatever instance the providers
    // yield at that moment.
    return new StoreFooterViewModel(arg0, contextProvider.get(), activityManagerProvider.get())
    ;
  }
}
