package com.naver.vapp.ui.playback.component.chat;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets VodChatFragment's navigator field. The field must stay non-private for the direct
 * assignment below to compile.
 */
public final class VodChatFragment_MembersInjector implements MembersInjector<VodChatFragment> {
  private final Provider<Navigator> navigatorProvider;

  public VodChatFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VodChatFragment> create(Provider<Navigator> navigatorProvider) {
    return new VodChatFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(VodChatFragment instance) {
    // A fresh Navigator is pulled from the provider on every injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.chat.VodChatFragment.navigator")
  public static void injectNavigator(VodChatFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
