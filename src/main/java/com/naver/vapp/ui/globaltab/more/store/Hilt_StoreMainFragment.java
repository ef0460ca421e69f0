package com.naver.vapp.ui.globaltab.more.store;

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
 * Hilt base for StoreMainFragment: it swaps in a component-aware context on attach and injects
 * members once, before subclass code runs.
 */
public abstract class Hilt_StoreMainFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_StoreMainFragment(int layoutResID) {
      super(layoutResID);
   }

   private void initComponentContext() {
      if (this.contextWrapper == null) {
         // The null check makes wrapping and injection happen once per instance, even though both
         // onAttach overloads call this.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.injectMembers();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Stays null until onAttach, so callers before attachment get null rather than the host
      // context.
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the BaseFragment factory when Hilt supplies none for this fragment.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check inside stops two threads creating separate managers.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectMembers() {
      ((StoreMainFragment_GeneratedInjector)this.generatedComponent()).injectStoreMainFragment((StoreMainFragment)UnsafeCasts.unsafeCast(this));
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // Inflated views get a context that points back to this fragment, so view-level injection
      // can find the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
   }

   public Hilt_StoreMainFragment() {
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A retained fragment reattached to a new activity would keep a wrapper bound to the old
      // one, so a different activity fails this check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
   }
}
