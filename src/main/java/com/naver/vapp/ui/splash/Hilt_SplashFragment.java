package com.naver.vapp.ui.splash;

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
 * Attaches this fragment to its FragmentComponent and injects its fields once, on the first
 * attach.
 */
public abstract class Hilt_SplashFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper fragmentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   public Hilt_SplashFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public Hilt_SplashFragment() {
   }

   /**
    * fragmentContext also marks "already injected". Both onAttach overloads call this, but inject
    * runs only once per instance.
    */
   private void injectIfNecessary() {
      if (this.fragmentContext == null) {
         this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.inject();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Returns null until the first attach, because fragmentContext is set only in
    * injectIfNecessary.
    */
   @Override
   public Context getContext() {
      return this.fragmentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Uses the superclass factory when the fragment factory lookup returns null.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper attachedContext = this.fragmentContext;
      boolean sameActivity;
      // A first attach, or a reattach to the same activity, passes. Attaching to a different
      // activity fails the state check.
      if (attachedContext != null && FragmentComponentManager.findActivity(attachedContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater so views inflated here get the component-aware context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily created with double-checked locking.
   public final FragmentComponentManager getComponentManager() {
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

   /**
    * Runs only from injectIfNecessary, after fragmentContext has been set.
    */
   public void inject() {
      ((SplashFragment_GeneratedInjector)this.generatedComponent()).injectSplashFragment(UnsafeCasts.unsafeCast(this));
   }
}
