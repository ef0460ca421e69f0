package com.naver.vapp.ui.splash;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashFragment_Factory implements Factory<SplashFragment> {
   private final Provider<Navigator> navigatorProvider;

   public SplashFragment_Factory(Provider<Navigator> navigatorProvider) {
      this.navigatorProvider = navigatorProvider;
   }

   public static SplashFragment_Factory create(Provider<Navigator> navigatorProvider) {
      return new SplashFragment_Factory(navigatorProvider);
   }

   public static SplashFragment newInstance() {
      return new SplashFragment();
   }

   /**
    * Each call builds a new fragment and sets navigator from the provider, the same way the
    * members injector does.
    */
   @Override
   public SplashFragment get() {
      SplashFragment instance = newInstance();
      SplashFragment_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
      return instance;
   }
}
