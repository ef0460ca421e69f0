package com.naver.vapp.ui.globaltab.noti;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds NotiViewModel with the application context; the SavedStateHandle is not used.
 */
public final class NotiViewModel_AssistedFactory implements ViewModelAssistedFactory<NotiViewModel> {
  private final Provider<Context> applicationContextProvider;

  @Inject
  public NotiViewModel_AssistedFactory(@ApplicationContext Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  @NonNull
  public NotiViewModel create(SavedStateHandle arg0) {
    // The application context outlives the activity, so the view model does not hold an activity.
    return new NotiViewModel(applicationContextProvider.get());
  }
}
