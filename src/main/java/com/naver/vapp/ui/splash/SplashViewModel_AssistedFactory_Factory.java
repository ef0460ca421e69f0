package com.naver.vapp.ui.splash;

import com.naver.vapp.shared.api.managers.InitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory_Factory implements Factory<SplashViewModel_AssistedFactory> {
   private final Provider<InitManager> initManagerProvider;

   public SplashViewModel_AssistedFactory_Factory(Provider<InitManager> initManagerProvider) {
      this.initManagerProvider = initManagerProvider;
   }

   public static SplashViewModel_AssistedFactory_Factory create(Provider<InitManager> initManagerProvider) {
      return new SplashViewModel_AssistedFactory_Factory(initManagerProvider);
   }

   public static SplashViewModel_AssistedFactory newInstance(Provider<InitManager> initManagerProvider) {
      return new SplashViewModel_AssistedFactory(initManagerProvider);
   }

   /**
    * Passes the provider itself, not a resolved InitManager. Resolution is deferred to each create
    * call, so every view model gets its own lookup.
    */
   @Override
   public SplashViewModel_AssistedFactory get() {
      return newInstance(this.initManagerProvider);
   }
}
