package com.naver.vapp.ui.globaltab.more.bookmark;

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
 * Base class the fragment extends so Hilt can inject it when attached and give it a
 * component-aware context.
 */
public abstract class Hilt_BookmarkFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   /**
    * Volatile so the double-checked lazy creation below publishes a fully built manager to other
    * threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   public Hilt_BookmarkFragment(int layoutResId) {
      super(layoutResId);
   }

   public Hilt_BookmarkFragment() {
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // Null until the first attach has run injection; callers before attach get null rather than
      // the host context.
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Prefers the factory backed by Hilt's view model map; falls back to the base default when
      // Hilt supplies none.
      ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getFragmentFactory(this);
      if (hiltFactory != null) {
         return hiltFactory;
      }
      return super.getDefaultViewModelProviderFactory();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Injection runs after super.onAttach so the host context from super.getContext is
      // available.
      this.injectIfNecessary();
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A retained fragment re-attached to another activity would keep a stale context
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Only the first attach injects; later attaches keep the existing wrapper and injected
      // fields.
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context so views inflated here can reach the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: creates at most one manager even if several threads ask at once.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public void inject() {
      ((BookmarkFragment_GeneratedInjector) this.generatedComponent()).injectBookmarkFragment(UnsafeCasts.unsafeCast(this));
   }

   private void injectIfNecessary() {
      // Null wrapper doubles as the not-yet-injected flag, so both onAttach overloads inject only
      // once.
      if (this.contextWrapper == null) {
         // The wrapper must be set before inject so getContext returns it during injection.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.inject();
      }

   }
}
