package com.naver.vapp.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for PlaybackFragment; injection happens on first attach, and the context wrapper
 * marks it done.
 */
public abstract class Hilt_PlaybackFragment extends PlaybackBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * A non-null wrapper means injection already ran, so repeated attach calls do not inject twice.
   */
  private void injectIfNecessary() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity is rejected, because the stored wrapper and injected
    // objects belong to the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNecessary();
  }

  /**
   * Null before the first attach, because only injectIfNecessary sets the wrapper.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used when present so assisted view models such as PlaybackViewModel can be
    // created.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Lazily builds the manager once under a lock, and the volatile read skips locking after that.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    ((PlaybackFragment_GeneratedInjector) generatedComponent()).inject(((PlaybackFragment) UnsafeCasts.unsafeCast(this)));
  }

  public Hilt_PlaybackFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
