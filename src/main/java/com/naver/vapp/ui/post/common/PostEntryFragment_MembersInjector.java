package com.naver.vapp.ui.post.common;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the navigator field directly, so that field must stay non-private and keep its name.
 */
public final class PostEntryFragment_MembersInjector implements MembersInjector<PostEntryFragment> {
  private final Provider<Navigator> navigatorProvider;

  public PostEntryFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostEntryFragment> create(Provider<Navigator> navigatorProvider) {
    return new PostEntryFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PostEntryFragment instance) {
    // A fresh get() per injection; whether instances are shared depends on the binding's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.post.common.PostEntryFragment.navigator")
  public static void injectNavigator(PostEntryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
