package com.naver.vapp.ui.channeltab;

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
 * Base class that attaches the fragment to Hilt: it wraps the context, injects fields on first
 * attach, and supplies the Hilt ViewModel factory.
 */
public abstract class Hilt_ChannelTabFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_ChannelTabFragment() {
  }

  public Hilt_ChannelTabFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check means injection runs only once per instance, even though both onAttach
   * overloads may call this.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // The wrapper must exist before inject(), because building the fragment component reads it
      // through getContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      inject();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a kept instance is attached to a different activity, since its injected objects
    // still belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that reaches the fragment component, so views can be injected
    // from it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Stays null until onAttach has run, so calls made before attach get null.
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the Hilt factory; fall back to the default one when none is available
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public void inject() {
    ((ChannelTabFragment_GeneratedInjector) generatedComponent()).injectChannelTabFragment((ChannelTabFragment) UnsafeCasts.unsafeCast(this));
  }

  /**
   * Double-checked locking; the volatile field makes sure other threads see a fully built manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
