package com.naver.vapp.ui.playback.component.info;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the three injected fields of PlaybackCommentFragment. The static setters write the fields
 * directly, so those fields cannot be private.
 */
public final class PlaybackCommentFragment_MembersInjector implements MembersInjector<PlaybackCommentFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackViewModel> playbackViewModelProvider;

  public PlaybackCommentFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlaybackContext> pcProvider,
      Provider<PlaybackViewModel> playbackViewModelProvider) {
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
    // The navigator and playback context are resolved right away, during injection.
    injectNavigator(instance, navigatorProvider.get());
    injectPc(instance, pcProvider.get());
    // The view model is not fetched here. DoubleCheck fetches it on the first get, and every later
    // get returns that same instance.
    injectLazyPlaybackViewModel(instance, DoubleCheck.lazy(playbackViewModelProvider));
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackCommentFragment.navigator")
  public static void injectNavigator(PlaybackCommentFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackCommentFragment.pc")
  public static void injectPc(PlaybackCommentFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackCommentFragment.lazyPlaybackViewModel")
  public static void injectLazyPlaybackViewModel(PlaybackCommentFragment instance,
      Lazy<PlaybackViewModel> lazyPlaybackViewModel) {
    instance.lazyPlaybackViewModel = lazyPlaybackViewModel;
  }
}
