package com.naver.vapp.ui.globaltab.feed;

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
 * Base class for FeedFragment. It sets up the Hilt component context and runs injection when the
 * fragment attaches.
 */
public abstract class Hilt_FeedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_FeedFragment(int layoutRes) {
    super(layoutRes);
  }

  public Hilt_FeedFragment() {
    super();
  }

  // Wraps the context and injects only on the first attach
  private void initializeComponentContext() {
    // The null check makes injection happen once even if onAttach runs more than once. Field
    // values from the first attach are kept.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. After that it returns the wrapper, so lookups made
    // through getContext() can reach the fragment component.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Prefers Hilt's view model factory and falls back to the base class factory only when Hilt
    // returns null.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must come after super.onAttach so that super.getContext() is already non-null when it is
    // wrapped.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps every inflater, so views inflated by this fragment see the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  // Lazily creates the component manager with double-checked locking
  public final FragmentComponentManager componentManager() {
    // The volatile field plus a second check inside the lock ensure only one manager is ever
    // created, even when several threads race.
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
    ((FeedFragment_GeneratedInjector) generatedComponent()).inject((FeedFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.componentContext;
    // A second attach is allowed only to the same activity. Attaching to a different activity
    // throws, because the component and the injected fields would belong to the old one.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
