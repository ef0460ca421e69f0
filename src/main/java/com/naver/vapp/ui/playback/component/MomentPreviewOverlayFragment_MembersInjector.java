package com.naver.vapp.ui.playback.component;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the fragment's navigator field from the provider each time members are injected.
 */
public final class MomentPreviewOverlayFragment_MembersInjector implements MembersInjector<MomentPreviewOverlayFragment> {
  private final Provider<Navigator> navigatorProvider;

  public MomentPreviewOverlayFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MomentPreviewOverlayFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new MomentPreviewOverlayFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MomentPreviewOverlayFragment instance) {
    // A new get() happens on every injection. Whether the instance is shared depends on the
    // binding's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment.navigator")
  public static void injectNavigator(MomentPreviewOverlayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
