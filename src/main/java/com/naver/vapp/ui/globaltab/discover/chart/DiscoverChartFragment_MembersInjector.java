package com.naver.vapp.ui.globaltab.discover.chart;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Copies the Navigator from its provider into the fragment's navigator field.
 */
public final class DiscoverChartFragment_MembersInjector implements MembersInjector<DiscoverChartFragment> {
  private final Provider<Navigator> navigatorProvider;

  public DiscoverChartFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiscoverChartFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new DiscoverChartFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DiscoverChartFragment instance) {
    // Fetches a fresh Navigator from the provider on every injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment.navigator")
  public static void injectNavigator(DiscoverChartFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
