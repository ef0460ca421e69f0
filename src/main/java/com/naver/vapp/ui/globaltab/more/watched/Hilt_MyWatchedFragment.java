package com.naver.vapp.ui.globaltab.more.watched;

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
 * Base for MyWatchedFragment that owns its Hilt component and performs member injection once, on
 * the first attach.
 */
public abstract class Hilt_MyWatchedFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  public Hilt_MyWatchedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_MyWatchedFragment() {
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only for the same activity, since the injected members are bound
    // to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    // The null wrapper marks "not yet injected", so repeated onAttach calls inject exactly once.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated by this fragment reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Null until the first attach; callers get the Hilt wrapper rather than the raw host context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the base factory when Hilt supplies none for this fragment.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Returns the generated component for use by the Hilt fragment.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the built manager visible to other threads.
    if (componentManager == null) {
      synchronized (lock) {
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

  /**
   * Injects this fragment's members through the generated injector.
   */
  public void inject() {
    MyWatchedFragment_GeneratedInjector fragmentInjector = ((MyWatchedFragment_GeneratedInjector) generatedComponent());
    // Valid only because MyWatchedFragment is the concrete subclass of this base.
    MyWatchedFragment fragment = UnsafeCasts.unsafeCast(this);
    fragmentInjector.injectMyWatchedFragment(fragment);
  }
}
