package com.naver.vapp.ui.globaltab.more.setting.account;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets AccountFragment's navigator field, fetching a value from the provider on every
 * injectMembers call.
 */
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<Navigator> navigatorProvider;

  public AccountFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AccountFragment> create(Provider<Navigator> navigatorProvider) {
    return new AccountFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The field signature names the target field, which must stay non-private for the direct
   * assignment to compile.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment.navigator")
  public static void injectNavigator(AccountFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
