package com.naver.vapp.ui.playback.component.chat;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes injected fields directly, so those fields must stay non-private and keep the names listed
 * in each signature annotation.
 */
public final class PlaybackCommentFragment_MembersInjector implements MembersInjector<PlaybackCommentFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackViewModel> playbackViewModelProvider;

  public PlaybackCommentFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlaybackViewModel> playbackViewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pcProvider = pcProvider;
    this.playbackViewModelProvider = playbackViewModelProvider;
  }

  public static MembersInjector<PlaybackCommentFragment> create(
      Provider<Navigator> navigatorProvider, Provider<PlaybackContext> pcProvider,
      Provider<PlaybackViewModel> playbackViewModelProvider) {
    return new PlaybackCommentFragment_MembersInjector(navigatorProvider, pcProvider, playbackViewModelProvider);
  }

  @Override
  public void injectMembers(PlaybackCommentFragment instance) {
    // Navigator and context are resolved eagerly here, at injection time, unlike the view model
    // below.
    injectNavigator(instance, navigatorProvider.get());
    injectPc(instance, pcProvider.get());
    // The view model is wrapped in a lazy holder, so it is only resolved on first use and then the
    // same instance is returned on every later call.
    injectLazyPlaybackViewModel(instance, DoubleCheck.lazy(playbackViewModelProvider));
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment.navigator")
  public static void injectNavigator(PlaybackCommentFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment.pc")
  public static void injectPc(PlaybackCommentFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment.lazyPlaybackViewModel")
  public static void injectLazyPlaybackViewModel(PlaybackCommentFragment instance,
      Lazy<PlaybackViewModel> lazyPlaybackViewModel) {
    instance.lazyPlaybackViewModel = lazyPlaybackViewModel;
  }
}
