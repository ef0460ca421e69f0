package com.naver.vapp.ui.playback.menu.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.base.widget.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for VideoListFragment. It owns the fragment's component manager and injects the
 * fragment on first attach.
 */
public abstract class Hilt_VideoListFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContextWrapper;

  /**
   * Volatile so that the double-checked lock in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_VideoListFragment(final int resourceId) {
    super(resourceId);
  }

  public Hilt_VideoListFragment() {}

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Wraps the host context once and injects the fragment on first attach.
  private void ensureComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Lazily creates one manager per fragment. The second null check inside the lock stops two
   * racing threads from each creating one.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns null until onAttach has run ensureComponentContext, unlike the base getContext.
   */
  @Override
  public Context getContext() {
    return componentContextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = this.componentContextWrapper;
    // A retained fragment re-attached to a new activity would keep a wrapper bound to the old
    // activity, so that case fails here.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated by this fragment can reach the fragment
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the Hilt view-model factory when one exists for this fragment, otherwise the base
    // default.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public void injectFragment() {
    ((VideoListFragment_GeneratedInjector) generatedComponent()).injectVideoListFragment((VideoListFragment) UnsafeCasts.unsafeCast(this));
  }
}
