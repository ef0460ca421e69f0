package com.naver.vapp.ui.mediaviewer;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fields Dagger injects on MediaViewerFragment.
 */
public final class MediaViewerFragment_MembersInjector implements MembersInjector<MediaViewerFragment> {
  private final Provider<Navigator> navigatorProvider;

  public MediaViewerFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MediaViewerFragment> create(Provider<Navigator> navigatorProvider) {
    return new MediaViewerFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MediaViewerFragment instance) {
    // Gets a fresh value from the provider on each call, so the scope of the Navigator binding
    // decides whether instances are shared.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.mediaviewer.MediaViewerFragment.navigator")
  public static void injectNavigator(MediaViewerFragment instance, Navigator navigator) {
    // Writes the field directly, so navigator cannot be private.
    instance.navigator = navigator;
  }
}
