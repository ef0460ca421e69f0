package com.naver.vapp.ui.globaltab.more.setting;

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
 * Base class that gives DeveloperFragment a component-scoped context, one-time member injection
 * and the Hilt view model factory.
 */
public abstract class Hilt_DeveloperFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first attach; a non-null value marks the fragment as already injected.
   */
  private ContextWrapper componentContext;

  public Hilt_DeveloperFragment(int layout) {
    super(layout);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must come back to the same activity; reattaching to another host
    // throws, since injected members belong to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload has no host check, only the one-time initialization.
    initializeComponentContext();
  }

  public void inject() {
    ((DeveloperFragment_GeneratedInjector) generatedComponent()).injectDeveloperFragment(
        UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, not the host context.
    return componentContext;
  }

  // Wraps the host context once and injects members on the first attach.
  private void initializeComponentContext() {
    // The null guard keeps injection to one run even though both onAttach overloads call here.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views see the fragment-scoped context rather than the plain host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the manager lazily under the lock; the second null check stops two threads each
   * building one.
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

  public Hilt_DeveloperFragment() {
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory is used when present, otherwise the inherited default factory.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }
}
