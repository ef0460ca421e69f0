package com.naver.vapp.ui.playback.component.moment;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets MomentMoreTailFragment's injected navigator field. The field must stay non-private so it
 * can be assigned from this class.
 */
public final class MomentMoreTailFragment_MembersInjector implements MembersInjector<MomentMoreTailFragment> {
  private final Provider<Navigator> navigatorProvider;

  public MomentMoreTailFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MomentMoreTailFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new MomentMoreTailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MomentMoreTailFragment instance) {
    // Takes a value from the provider on every call. Whether it is the same instance each time
    // depends on the binding's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment.navigator")
  public static void injectNavigator(MomentMoreTailFragment instance, Navigator navigator) {
    // Direct field write, with no null check. A null from the provider is stored as is.
    instance.navigator = navigator;
  }
}
