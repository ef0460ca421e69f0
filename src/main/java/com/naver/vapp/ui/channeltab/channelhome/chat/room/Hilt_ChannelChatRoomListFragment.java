package com.naver.vapp.ui.channeltab.channelhome.chat.room;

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
 * Base class that injects the chat room list fragment on attach and serves Hilt view model
 * factories.
 */
public abstract class Hilt_ChannelChatRoomListFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  public Hilt_ChannelChatRoomListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ChannelChatRoomListFragment() {
  }

  /**
   * Injection runs once, on the first attach; later attaches reuse the wrapper and skip
   * re-injection.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns null until onAttach has run, and the wrapped context afterwards.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
  }

  /**
   * A second attach must come from the same activity; a retained fragment reattached to a new
   * activity fails this check instead of keeping stale bindings.
   */
  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
  }

  /**
   * Inflated views get a context wrapper too, so views can reach the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Returns the component manager for this.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the manager, created once, visible to all
    // threads.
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

  /**
   * The cast works because the fragment component implements the generated injector interface.
   */
  public void injectFragment() {
    ChannelChatRoomListFragment_GeneratedInjector injector = ((ChannelChatRoomListFragment_GeneratedInjector) generatedComponent());
    ChannelChatRoomListFragment fragment = UnsafeCasts.unsafeCast(this);
    injector.inject(fragment);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Null means no Hilt factory applies, so the superclass factory is used.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
