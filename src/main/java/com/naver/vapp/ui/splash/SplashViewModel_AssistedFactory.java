package com.naver.vapp.ui.splash;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.managers.InitManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
   private final Provider<InitManager> initManagerProvider;

   @Inject
   public SplashViewModel_AssistedFactory(Provider<InitManager> initManagerProvider) {
      this.initManagerProvider = initManagerProvider;
   }

   /**
    * The SavedStateHandle is passed straight through, and InitManager is fetched from the provider
    * once per view model created.
    */
   @Override
   @NonNull
   public SplashViewModel create(SavedStateHandle arg0) {
      return new SplashViewModel(arg0, this.initManagerProvider.get());
   }
}
