package com.naver.vapp.ui.globaltab.more.purchased.membership;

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
 * Base for PurchasesFanshipFragment that wires dependency injection into the fragment lifecycle.
 * It also exposes its component so child scopes can be built from it.
 */
public abstract class Hilt_PurchasesFanshipFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first attach. Non-null afterwards marks that injection has already run.
   */
  private ContextWrapper context;

  public Hilt_PurchasesFanshipFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs injection at most once per instance. Later attaches keep the first wrapper and skip
   * injectFragment().
   */
  private void initializeContext() {
    if (context == null) {
      // The wrapper must exist before injectFragment(), because injection may read getContext().
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns the injecting wrapper. It is null before the first attach.
    return context;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the injection-aware factory. It falls back to the default when none is available.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater context so inflated views can reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Lazily creates one manager per fragment, using double-checked locking on a private lock.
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

  public void injectFragment() {
    // The cast holds only if the component installed for this fragment implements the injector
    // interface.
    PurchasesFanshipFragment_GeneratedInjector injector = ((PurchasesFanshipFragment_GeneratedInjector) generatedComponent());
    PurchasesFanshipFragment fragment = UnsafeCasts.unsafeCast(this);
    injector.inject(fragment);
  }

  public Hilt_PurchasesFanshipFragment() {
    super();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against a retained fragment being reattached to a different activity.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }
}
