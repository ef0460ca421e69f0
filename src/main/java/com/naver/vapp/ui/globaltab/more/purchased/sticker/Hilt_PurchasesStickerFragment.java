package com.naver.vapp.ui.globaltab.more.purchased.sticker;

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
 * Hilt base for the sticker fragment: it builds the fragment component and injects fields when the
 * fragment is first attached.
 */
public abstract class Hilt_PurchasesStickerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;

   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   public Hilt_PurchasesStickerFragment() {
   }

   public Hilt_PurchasesStickerFragment(int layoutRes) {
      super(layoutRes);
   }

   /**
    * Injection runs once, keyed on componentContext being null, so repeated attach calls do not
    * inject twice.
    */
   private void injectIfNeeded() {
      if (this.componentContext == null) {
         // The wrapper must exist before inject() so that injected bindings see the Hilt-aware
         // context.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         inject();
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   /**
    * Returns null until the fragment has been attached and injectIfNeeded has run.
    */
   @Override
   public Context getContext() {
      return (Context)this.componentContext;
   }

   /**
    * Prefers the Hilt factory so that ViewModels with assisted factories resolve, and falls back
    * to the platform default if it is null.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory2 = DefaultViewModelFactories.getFragmentFactory(this);
      ViewModelProvider.Factory factory1 = factory2;
      if (factory2 == null)
         factory1 = super.getDefaultViewModelProviderFactory();
      return factory1;
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      injectIfNeeded();
   }

   /**
    * Wraps the inflater's context so views inflated by this fragment can also take part in Hilt
    * injection.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   /**
    * Double-checked locking: volatile plus a second null check inside the lock make sure exactly
    * one manager is created across threads.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null)
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null)
               this.componentManager = createComponentManager();
         }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      ((PurchasesStickerFragment_GeneratedInjector)generatedComponent()).inject(UnsafeCasts.<PurchasesStickerFragment>unsafeCast(this));
   }

   /**
    * This fails if the fragment is attached again to a different activity, because injected state
    * would still point to the old one.
    */
   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean condition;
      ContextWrapper contextWrapper = this.componentContext;
      if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
         condition = true;
      } else {
         condition = false;
      }
      Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      injectIfNeeded();
   }
}
