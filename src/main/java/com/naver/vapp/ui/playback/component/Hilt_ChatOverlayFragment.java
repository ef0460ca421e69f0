package com.naver.vapp.ui.playback.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.ui.playback.PlaybackBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class under ChatOverlayFragment. It wraps the attach context with Hilt's component context
 * and injects fields once per instance.
 */
public abstract class Hilt_ChatOverlayFragment extends PlaybackBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_ChatOverlayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Both onAttach overloads call this method. The null check makes the wrapper be built, and
   * injection run, only once.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }

  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. Because the field is volatile, a thread that skips the lock still
    // sees a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    ((ChatOverlayFragment_GeneratedInjector) generatedComponent()).injectChatOverlayFragment(UnsafeCasts.<ChatOverlayFragment>unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Returns null before onAttach has run, even if the superclass already has a context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's view model factory is preferred. The superclass default is used only when Hilt
    // returns null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to the same activity passes. A different activity fails fast, because the
    // injected component would still belong to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");    initializeComponentContext();
  }
}
