package com.naver.vapp.ui.playback.component.stick;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the navigator field; the field has to stay non-private for this direct assignment to
 * compile.
 */
public final class StickDetailDialogFragment_MembersInjector implements MembersInjector<StickDetailDialogFragment> {
  private final Provider<Navigator> navigatorProvider;

  public StickDetailDialogFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<StickDetailDialogFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new StickDetailDialogFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(StickDetailDialogFragment instance) {
    // Fetches a navigator from the provider at each injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment.navigator")
  public static void injectNavigator(StickDetailDialogFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
