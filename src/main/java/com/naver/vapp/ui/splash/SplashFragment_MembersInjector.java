package com.naver.vapp.ui.splash;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
   private final Provider<Navigator> navigatorProvider;

   public SplashFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
      this.navigatorProvider = navigatorProvider;
   }

   public static MembersInjector<SplashFragment> create(Provider<Navigator> navigatorProvider) {
      return new SplashFragment_MembersInjector(navigatorProvider);
   }

   /**
    * Writes the field directly, so SplashFragment.navigator must stay visible from this package.
    * The annotation string must keep matching the field's name.
    */
   @InjectedFieldSignature("com.naver.vapp.ui.splash.SplashFragment.navigator")
   public static void injectNavigator(SplashFragment instance, Navigator navigator) {
      instance.navigator = navigator;
   }

   /**
    * Asks the provider for a value on every call, with no caching here.
    */
   @Override
   public void injectMembers(SplashFragment instance) {
      injectNavigator(instance, this.navigatorProvider.get());
   }
}
