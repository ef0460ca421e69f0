package com.naver.vapp.base.store.buycoin;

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
 * Base for BuyCoinFragment that injects it on attach and exposes its fragment-scoped component.
 */
public abstract class Hilt_BuyCoinFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Runs at most once per fragment instance: injection happens only on the first attach, when the
   * wrapper is still null.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Must be created before injectMembers, since the wrapper is what later getContext calls
      // return.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A fragment re-attached to a different activity would keep members injected for the old one,
    // so that case fails here instead.
    Preconditions.checkState(wrappedContext == null ||
        FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach; callers before attachment get null rather than the base
    // context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the base factory when Hilt supplies none for this fragment.
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped with this fragment, so views can reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component manager to be used for getting the component and also to determine if it is non-null.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the created manager visible to other
    // threads without taking the lock every time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates {@link FragmentComponentManager}. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Called by {@link #ensureContextWrapper()} if the contextWrapper is null. */
  public void injectMembers() {
    ((BuyCoinFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
  }

  public Hilt_BuyCoinFragment() {
    super();
  }

  public Hilt_BuyCoinFragment(int layoutResId) {
    super(layoutResId);
  }
}
