package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.di.PlaybackFragmentLifecycle;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets ContinueOverlayView's injected fields; the lifecycle owner is handed over lazily, the
 * others are resolved at once.
 */
public final class ContinueOverlayView_MembersInjector implements MembersInjector<ContinueOverlayView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackContext> playbackContextProvider;

  public ContinueOverlayView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackContext> playbackContextProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playbackContextProvider = playbackContextProvider;
  }

  public static MembersInjector<ContinueOverlayView> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackContext> playbackContextProvider) {
    return new ContinueOverlayView_MembersInjector(lifecycleOwnerProvider, playerManagerProvider, playbackContextProvider);
  }

  @Override
  public void injectMembers(ContinueOverlayView instance) {
    // DoubleCheck.lazy asks the provider at most once, on the first get, and caches the result, so
    // the lifecycle owner need not exist yet when the view is built.
    injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
    injectPlayerManager(instance, playerManagerProvider.get());
    injectPlaybackContext(instance, playbackContextProvider.get());
  }

  /**
   * The PlaybackFragmentLifecycle qualifier selects which LifecycleOwner binding is injected, so
   * it must match the qualifier on the field.
   */
  @PlaybackFragmentLifecycle
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.ContinueOverlayView.lifecycleOwner")
  public static void injectLifecycleOwner(ContinueOverlayView instance,
      Lazy<LifecycleOwner> lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.ContinueOverlayView.playerManager")
  public static void injectPlayerManager(ContinueOverlayView instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  /**
   * The target field is named pc, and this string must match that name.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.ContinueOverlayView.pc")
  public static void injectPlaybackContext(ContinueOverlayView instance,
      PlaybackContext pc) {
    instance.pc = pc;
  }
}
