package com.naver.vapp.ui.successive.essential.parent;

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
 * Base class that injects EssentialParentPeriodFragment. It extends BaseFragment, not
 * JobBaseFragment, but the attach and inject flow is the same.
 */
public abstract class Hilt_EssentialParentPeriodFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked lazy init in componentManager() publishes a fully built manager
   * safely.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_EssentialParentPeriodFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_EssentialParentPeriodFragment() {}

  @Override
  @CallSuper
  public void onAttach(final Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  /**
   * A non-null componentContext marks injection as done, so repeated onAttach calls do not inject
   * twice.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      // Set before inject() so getContext() already returns the wrapper while members are
      // injected.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking guarantees a single manager per fragment instance.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Null before the first attach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers Hilt's view model factory and falls back to the parent's default when Hilt returns
    // none.
    final ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Valid only when the concrete subclass is EssentialParentPeriodFragment.
   */
  public void inject() {
    ((EssentialParentPeriodFragment_GeneratedInjector) generatedComponent()).inject((EssentialParentPeriodFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context tied to its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
