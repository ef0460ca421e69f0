/*
 * Sets the fragment's RxFanship and Navigator fields from two providers. injectMembers asks each
 * provider once per call and hands the result to the static setter for that field, API first. The
 * static setters can also be called on their own.
 */
package com.naver.vapp.ui.globaltab.more.following;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the injected fields straight onto the fragment, so those fields must stay non-private and
 * keep the names given in the signatures below.
 */
public final class FollowingFragment_MembersInjector implements MembersInjector<FollowingFragment> {
  private final Provider<RxFanship> apiProvider;

  private final Provider<Navigator> navigatorProvider;

  public FollowingFragment_MembersInjector(Provider<RxFanship> apiProvider,
      Provider<Navigator> navigatorProvider) {
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry that builds the injector from the same two providers as the constructor.
   */
  public static MembersInjector<FollowingFragment> create(Provider<RxFanship> apiProvider,
      Provider<Navigator> navigatorProvider) {
    return new FollowingFragment_MembersInjector(apiProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(FollowingFragment instance) {
    // A provider is asked on every injection, so whether two fragments share an instance depends
    // on the provider's binding.
    injectApi(instance, apiProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.following.FollowingFragment.api")
  public static void injectApi(FollowingFragment instance, RxFanship api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.following.FollowingFragment.navigator")
  public static void injectNavigator(FollowingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
