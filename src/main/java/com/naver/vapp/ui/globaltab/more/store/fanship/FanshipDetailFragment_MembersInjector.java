package com.naver.vapp.ui.globaltab.more.store.fanship;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the fragment's injected fields from providers; each provider is asked once per
 * injectMembers call.
 */
public final class FanshipDetailFragment_MembersInjector implements MembersInjector<FanshipDetailFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaybackContext> pcProvider;

  /**
   * Providers are kept unresolved so every injection gets whatever instance the binding's scope
   * yields at that time.
   */
  public FanshipDetailFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlaybackContext> pcProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pcProvider = pcProvider;
  }

  public static MembersInjector<FanshipDetailFragment> create(
      Provider<Navigator> navigatorProvider, Provider<PlaybackContext> pcProvider) {
    return new FanshipDetailFragment_MembersInjector(navigatorProvider, pcProvider);
  }

  @Override
  public void injectMembers(FanshipDetailFragment instance) {
    // Navigator is injected before the playback context; both fields must be non-private and
    // non-final for these direct writes to compile.
    injectNavigator(instance, navigatorProvider.get());
    injectPc(instance, pcProvider.get());
  }

  /**
   * The signature names the target field, so renaming the fragment's field requires regenerating
   * this injector.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment.navigator")
  public static void injectNavigator(FanshipDetailFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment.pc")
  public static void injectPc(FanshipDetailFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }
}
