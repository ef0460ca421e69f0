package com.naver.vapp.ui.post.event;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the navigator field directly, so the field must stay accessible from this package and
 * keep its name.
 */
public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<Navigator> navigatorProvider;

  public EventFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EventFragment> create(Provider<Navigator> navigatorProvider) {
    return new EventFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // Navigator resolved at injection time; instance sharing follows the binding's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.post.event.EventFragment.navigator")
  public static void injectNavigator(EventFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
