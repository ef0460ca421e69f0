package com.naver.vapp.ui.live;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates LiveViewModel with the SavedStateHandle supplied at creation time and a Navigator taken
 * from the provider.
 */
public final class LiveViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveViewModel> {
  private final Provider<Navigator> navigatorProvider;

  @Inject
  public LiveViewModel_AssistedFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  @NonNull
  public LiveViewModel create(SavedStateHandle arg0) {
    // navigatorProvider.get() is called on each create, so every ViewModel asks for its Navigator
    // separately.
    return new LiveViewModel(arg0, navigatorProvider.get());
  }
}
