package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.di.PlaybackFragmentLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets PlaybackOverlayBottomMenu's fields from the component's providers.
 */
public final class PlaybackOverlayBottomMenu_MembersInjector implements MembersInjector<PlaybackOverlayBottomMenu> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public PlaybackOverlayBottomMenu_MembersInjector(
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  public static MembersInjector<PlaybackOverlayBottomMenu> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new PlaybackOverlayBottomMenu_MembersInjector(lifecycleOwnerProvider);
  }

  @Override
  public void injectMembers(PlaybackOverlayBottomMenu instance) {
    // The owner is handed over lazily, so nothing is resolved at injection time; the first get()
    // resolves it once and caches it.
    injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
  }

  /**
   * The qualifier selects the playback fragment lifecycle, matching the field's own qualifier.
   */
  @PlaybackFragmentLifecycle
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackOverlayBottomMenu.lifecycleOwner")
  public static void injectLifecycleOwner(PlaybackOverlayBottomMenu instance,
      Lazy<LifecycleOwner> lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }
}
