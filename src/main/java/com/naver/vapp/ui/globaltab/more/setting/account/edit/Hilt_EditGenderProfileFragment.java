package com.naver.vapp.ui.globaltab.more.setting.account.edit;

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
 * Base that EditGenderProfileFragment extends so that its fields are injected once, on the first
 * attach, and so that its context, inflater and view model factory come from the fragment
 * component.
 */
public abstract class Hilt_EditGenderProfileFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_EditGenderProfileFragment() {
  }

  public Hilt_EditGenderProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked lazy creation; the volatile field and the lock make sure only one manager is
   * built even if two threads ask at once.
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

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Non-null only after an earlier attach, so a repeat attach can be checked against the first
    // activity.
    ContextWrapper wrappedContext = contextWrapper;
    // A Hilt fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Injection runs after super.onAttach, so that super.getContext() already returns the host
    // context.
    injectIfNecessary();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  private void injectIfNecessary() {
    // A null wrapper means the fragment has not been injected yet, so a second onAttach on the
    // same instance does not inject twice.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectGenderProfileFragment();
    }
  }

  @Override
  public Context getContext() {
    // Null until the first attach, and never the host context itself.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see the component-aware context, so injected views can find
    // the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null Hilt factory falls back to the platform default.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public void injectGenderProfileFragment() {
    // The component must implement the injector interface; generatedComponent() creates the
    // component on the first call.
    EditGenderProfileFragment_GeneratedInjector injector = (EditGenderProfileFragment_GeneratedInjector) generatedComponent();
    EditGenderProfileFragment u = UnsafeCasts.unsafeCast(this);
    injector.injectGenderProfile((EditGenderProfileFragment) u);
  }
}
