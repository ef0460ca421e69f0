package com.naver.vapp.ui.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.ui.successive.JobBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DeliveryInputFragment. It wraps the context, injects fields once and supplies the
 * Hilt ViewModel factory.
 */
public abstract class Hilt_DeliveryInputFragment extends JobBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked lock below publishes the fully built manager to other
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_DeliveryInputFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes injection happen once per instance, even though both onAttach overloads
   * call this.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built around super.getContext(), because the getContext() override returns
      // this field, which is still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Injection must follow the wrapper assignment; the component comes from the manager, not
      // from the wrapper.
      inject();
    }
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, even when the platform context already exists.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the Hilt factory when one is available.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the superclass factory when Hilt provides none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
    // created.
    initializeComponentContext();
  }

  // Inflate views with the component-wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated with the component-aware wrapper so that they can be injected too.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second stops two threads from
    // both creating one.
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
   * Creates the component manager. This can be overridden by subclasses to provide a different
   * manager implementation. Note: this method is called only once.
   *
   * @return The component manager instance for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    ((DeliveryInputFragment_GeneratedInjector) generatedComponent())
        .inject((DeliveryInputFragment) UnsafeCasts.unsafeCast(this));
  }

  public Hilt_DeliveryInputFragment() {
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only with the same activity. A retained fragment reattached to a
    // new activity fails here.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
