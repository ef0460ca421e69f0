package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.di.PlaybackFragmentLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets PlaybackMenuView's fields from the component's providers.
 */
public final class PlaybackMenuView_MembersInjector implements MembersInjector<PlaybackMenuView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public PlaybackMenuView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  public static MembersInjector<PlaybackMenuView> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new PlaybackMenuView_MembersInjector(lifecycleOwnerProvider);
  }

  @Override
  public void injectMembers(PlaybackMenuView instance) {
    // Wrapping in DoubleCheck.lazy defers the lookup until first get(), then returns the same
    // owner on every later call.
    injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
  }

  /**
   * The qualifier picks the playback fragment's lifecycle owner rather than any other
   * LifecycleOwner binding.
   */
  @PlaybackFragmentLifecycle
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackMenuView.lifecycleOwner")
  public static void injectLifecycleOwner(PlaybackMenuView instance,
      Lazy<LifecycleOwner> lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }
}
