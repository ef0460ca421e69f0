package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.di.PlaybackFragmentLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets PopupPlayerOverlayView's lifecycle owner and player manager.
 */
public final class PopupPlayerOverlayView_MembersInjector implements MembersInjector<PopupPlayerOverlayView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public PopupPlayerOverlayView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<PopupPlayerOverlayView> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PopupPlayerOverlayView_MembersInjector(lifecycleOwnerProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(PopupPlayerOverlayView instance) {
    // The owner is resolved on first get() and cached; the player manager is resolved immediately.
    injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Qualifier selects the playback fragment lifecycle owner.
   */
  @PlaybackFragmentLifecycle
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView.lifecycleOwner")
  public static void injectLifecycleOwner(PopupPlayerOverlayView instance,
      Lazy<LifecycleOwner> lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView.playerManager")
  public static void injectPlayerManager(PopupPlayerOverlayView instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
