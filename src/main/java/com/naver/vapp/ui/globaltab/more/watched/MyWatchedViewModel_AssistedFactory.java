package com.naver.vapp.ui.globaltab.more.watched;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxFanship;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MyWatchedViewModel; the SavedStateHandle is ignored because the view model takes only the
 * two API services.
 */
public final class MyWatchedViewModel_AssistedFactory implements ViewModelAssistedFactory<MyWatchedViewModel> {
  private final Provider<RxContentCompat> contentApiProvider;

  private final Provider<RxFanship> fanshipApiProvider;

  @Inject
  public MyWatchedViewModel_AssistedFactory(Provider<RxContentCompat> contentApiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    this.contentApiProvider = contentApiProvider;
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  @NonNull
  public MyWatchedViewModel create(SavedStateHandle arg0) {
    // Each get() runs at creation time, so every new view model receives whatever instances the
    // providers hand out then.
    return new MyWatchedViewModel(contentApiProvider.get(), fanshipApiProvider.get());
  }
}
