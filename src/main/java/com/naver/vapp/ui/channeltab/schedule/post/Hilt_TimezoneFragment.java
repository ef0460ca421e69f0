package com.naver.vapp.ui.channeltab.schedule.post;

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
 * Base class the fragment extends so Hilt can inject it and give it a context and ViewModel
 * factory tied to the fragment component.
 */
public abstract class Hilt_TimezoneFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so the double-checked lazy init publishes a fully built manager to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();

   public Hilt_TimezoneFragment(int layoutRes) {
      super(layoutRes);
   }

   public Hilt_TimezoneFragment() {
   }

   // Wraps the base context once and injects the fragment on the first attach.
   private void initializeComponentContext() {
      // Guards both onAttach overloads, so the wrapper is built and injection runs once per
      // instance.
      if (this.componentContext == null) {
         // Uses super.getContext() because this class's getContext() returns componentContext,
         // which is still null here.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.injectIfNecessary();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void injectIfNecessary() {
      ((TimezoneFragment_GeneratedInjector)this.generatedComponent()).inject((TimezoneFragment)UnsafeCasts.unsafeCast(this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedActivity = this.componentContext;
      boolean sameActivity;
      // A null wrapper means first attach; later attaches must find the same activity inside the
      // wrapper.
      if (wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Throws when a retained instance is re-attached to a new activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
   }

   @Override
   public Context getContext() {
      // Null until the first attach.
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context so inflated views can reach the fragment component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking so only one manager is ever created.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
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

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory createdFactory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the inherited factory when Hilt supplies none.
      return createdFactory != null ? createdFactory : super.getDefaultViewModelProviderFactory();
   }
}
