package com.naver.vapp.ui.playback.component.info;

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
 * Base class under PlaybackCommentFragment. It wraps the attach context for Hilt and injects the
 * fragment's fields once per instance.
 */
public abstract class Hilt_PlaybackCommentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_PlaybackCommentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Both onAttach overloads call this method. The null check keeps injection from running twice.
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
    // Double-checked locking on componentLock. The volatile field means an unlocked reader never
    // sees a half-built manager.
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
    ((PlaybackCommentFragment_GeneratedInjector) generatedComponent()).injectPlaybackCommentFragment(UnsafeCasts.<PlaybackCommentFragment>unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the wrapper is created only in
    // initializeComponentContext.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's view model factory wins when present. Otherwise the BaseFragment default is used.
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

  /**
   * The system re-creates fragments through this no-argument constructor, so it must stay public.
   */
  public Hilt_PlaybackCommentFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Only re-attachment to the same activity is allowed. Any other activity throws, since the
    // fragment's component and injected fields are tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");    initializeComponentContext();
  }
}
