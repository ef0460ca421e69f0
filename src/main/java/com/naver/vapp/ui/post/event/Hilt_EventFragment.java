package com.naver.vapp.ui.post.event;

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
 * Base for EventFragment that installs a Hilt context wrapper and injects fields on first attach.
 */
public abstract class Hilt_EventFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_EventFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Called by both onAttach overloads; the null check limits injection to once per instance.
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
    // Null until onAttach, so the context must not be read earlier.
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
    // Wrapped inflater context lets views inflated by this fragment reach fragment-scoped
    // bindings.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Reattaching to a different activity fails here rather than keeping objects injected for the
    // old one.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  /** Returns the Hilt component manager, which caches the initialized component. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking with a volatile field ensures a single manager instance.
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
   * Only valid when this instance really is an EventFragment.
   */
  public void injectFragment() {
    ((EventFragment_GeneratedInjector) generatedComponent()).injectEventFragment(
        UnsafeCasts.<EventFragment>unsafeCast(this));
  }

  public Hilt_EventFragment() {
    super();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the Hilt factory when it exists, so injected view models can be built; otherwise falls
    // back to the default factory.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
