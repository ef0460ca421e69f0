package com.naver.vapp.di;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that derives the LifecycleOwner from the injected View. Each get() calls
 * provideLifecycleOwner again, using whatever View the provider returns at that moment.
 */
public final class ViewWithFragmentModule_ProvidePlaybackLifecycleFactory implements Factory<LifecycleOwner> {
  private final ViewWithFragmentModule module;

  private final Provider<View> viewProvider;

  public ViewWithFragmentModule_ProvidePlaybackLifecycleFactory(ViewWithFragmentModule module,
      Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LifecycleOwner get() {
    return proxyProvidePlaybackLifecycle(module, viewProvider.get());
  }

  public static ViewWithFragmentModule_ProvidePlaybackLifecycleFactory create(
      ViewWithFragmentModule module, Provider<View> viewProvider) {
    return new ViewWithFragmentModule_ProvidePlaybackLifecycleFactory(module, viewProvider);
  }

  public static LifecycleOwner proxyProvidePlaybackLifecycle(ViewWithFragmentModule instance,
      View view) {
    // Fails with a NullPointerException if provideLifecycleOwner returns null. That includes the
    // case where no owner is found for the view, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
