package com.naver.vapp.ui.channeltab.writing;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets WritingActivity's injected navigator field.
 */
public final class WritingActivity_MembersInjector implements MembersInjector<WritingActivity> {
  private final Provider<Navigator> navigatorProvider;

  public WritingActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WritingActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new WritingActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(WritingActivity instance) {
    // Fetches a fresh provider value on every injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.writing.WritingActivity.navigator")
  public static void injectNavigator(WritingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
