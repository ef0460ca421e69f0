package com.naver.vapp.ui.channeltab.channelhome.search;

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
 * Superclass that performs Hilt field injection on attach and routes the fragment's context,
 * inflater and default ViewModel factory through the Hilt component.
 */
public abstract class Hilt_SearchChannelVideoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  public Hilt_SearchChannelVideoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs once per fragment instance: the null check makes repeated onAttach calls skip both
   * wrapping and a second injection.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // The wrapper must exist before inject, because the component manager reads the fragment's
      // context to locate its parent component.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
      public Context getContext() {
    // Returns null before the first attach, since the wrapper is only created in onAttach.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory _defaultFactory2 = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the superclass factory when Hilt supplies none for this fragment.
    return _defaultFactory2 != null ? _defaultFactory2 : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Wraps the inflater's context so inflated views see the Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  /**
   * Returns the component manager. This method is thread safe.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the fully built manager visible to other
    // threads after the unsynchronized first check.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's dependencies through the generated component.
   */
  public void inject() {
    ((SearchChannelVideoFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SearchChannelVideoFragment>unsafeCast(this));
  }

  /**
   * Declared after the methods that use it but still initialized at construction, before any
   * lifecycle callback can reach getComponentManager.
   */
  private final Object componentLock = new Object();

  public Hilt_SearchChannelVideoFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a new activity would keep the old wrapper and injected
    // objects, so a different activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
