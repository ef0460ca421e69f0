package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.di.PlaybackFragmentLifecycle;
import com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets PlaybackOverlayView's lifecycle owner, continue-overlay view model and player manager.
 */
public final class PlaybackOverlayView_MembersInjector implements MembersInjector<PlaybackOverlayView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<ContinueOverlayViewModel> continueOverlayViewModelProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public PlaybackOverlayView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ContinueOverlayViewModel> continueOverlayViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.continueOverlayViewModelProvider = continueOverlayViewModelProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<PlaybackOverlayView> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ContinueOverlayViewModel> continueOverlayViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PlaybackOverlayView_MembersInjector(lifecycleOwnerProvider, continueOverlayViewModelProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackOverlayView instance) {
    // Only the lifecycle owner is lazy; the other two dependencies are resolved right away at
    // injection time.
    injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
    // Fetched eagerly, so this view model must be resolvable when the view is injected.
    injectContinueOverlayViewModel(instance, continueOverlayViewModelProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Qualifier keeps the injected owner tied to the playback fragment lifecycle.
   */
  @PlaybackFragmentLifecycle
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackOverlayView.lifecycleOwner")
  public static void injectLifecycleOwner(PlaybackOverlayView instance,
      Lazy<LifecycleOwner> lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackOverlayView.continueOverlayViewModel")
  public static void injectContinueOverlayViewModel(PlaybackOverlayView instance,
      ContinueOverlayViewModel continueOverlayViewModel) {
    instance.continueOverlayViewModel = continueOverlayViewModel;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackOverlayView.playerManager")
  public static void injectPlayerManager(PlaybackOverlayView instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
