package com.naver.vapp.ui.post.reply;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReplyFragment_MembersInjector implements MembersInjector<ReplyFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ReplyFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ReplyFragment> create(Provider<Navigator> navigatorProvider) {
    return new ReplyFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ReplyFragment instance) {
    // A fresh Navigator is requested from the provider on each injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.post.reply.ReplyFragment.navigator")
  public static void injectNavigator(ReplyFragment instance, Navigator navigator) {
    // Writes the field directly, so navigator must not be private in ReplyFragment.
    instance.navigator = navigator;
  }
}
