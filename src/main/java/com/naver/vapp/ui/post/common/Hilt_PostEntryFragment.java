package com.naver.vapp.ui.post.common;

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
 * Base for PostEntryFragment that swaps the fragment's Context for a Hilt wrapper and injects
 * fields once, on first attach.
 */
public abstract class Hilt_PostEntryFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_PostEntryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs from both onAttach overloads; the null check makes the second call a no-op, so injection
   * happens once per instance.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until onAttach has run, so callers must not read the context before attach.
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrapping the inflater's context lets views inflated by this fragment resolve bindings from
    // the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A second attach must target the same activity; reattaching to a different one fails here
    // instead of keeping stale injected objects.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  /** Returns the Hilt component manager, which caches the initialized component. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile field plus lock so only one manager is created even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new instance of a Hilt component manager. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The component is cast to the entry point declared for PostEntryFragment; this cast only works
   * when the instance really is a PostEntryFragment.
   */
  public void injectFragment() {
    ((PostEntryFragment_GeneratedInjector) generatedComponent()).injectPostEntryFragment(
        UnsafeCasts.<PostEntryFragment>unsafeCast(this));
  }

  public Hilt_PostEntryFragment() {
    super();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the Hilt factory so @ViewModelInject view models get their dependencies; falls back
    // to the default factory when none is given.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
