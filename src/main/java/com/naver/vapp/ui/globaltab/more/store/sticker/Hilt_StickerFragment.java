package com.naver.vapp.ui.globaltab.more.store.sticker;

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
 * Hilt base class for StickerFragment. It wraps the fragment's context so that injection and
 * view-model creation go through the fragment component.
 */
public abstract class Hilt_StickerFragment extends BaseFragment
  implements GeneratedComponentManager<Object>
{
  /**
   * Stays null until the first onAttach. getContext() therefore returns null before attach.
   */
  private ContextWrapper contextWrapper;
  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  
  public Hilt_StickerFragment(int paramInt)
  {
    super(paramInt);
  }
  
  public Hilt_StickerFragment() {}
  
  private void initContextWrapper()
  {
    // The null check makes injection run only once, on the first attach, even though both onAttach
    // overloads call this method.
    if (contextWrapper == null)
    {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper must exist before injecting, because the component is built from the attached
      // fragment.
      inject();
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public Context getContext()
  {
    // Returns the Hilt wrapper instead of the host context, so lookups through this context reach
    // the fragment component.
    return contextWrapper;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Uses the Hilt factory when one is available, so @HiltViewModel classes can be created.
    // Otherwise it falls back to the default factory.
    ViewModelProvider.Factory localFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (localFactory != null) {
      return localFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
  
  /**
   * Lazily creates one manager per fragment. The second check inside the lock stops two threads
   * from each creating one.
   */
  public final FragmentComponentManager getComponentManager()
  {
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  public FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }
  
  /**
   * Fills StickerFragment's injected fields through the generated entry point. The cast holds
   * because this class is only the base of StickerFragment.
   */
  public void inject()
  {
    ((StickerFragment_GeneratedInjector)generatedComponent()).injectFragment((StickerFragment)UnsafeCasts.unsafeCast(this));
  }
  
  @Override
  @CallSuper
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    // Runs after super so that super.getContext() already returns the host.
    initContextWrapper();
  }
  
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ContextWrapper localContextWrapper = contextWrapper;
    boolean bool;
    // A second attach passes only if it targets the same activity the wrapper was built for. A
    // different activity fails the precondition below.
    if ((localContextWrapper != null) && (FragmentComponentManager.findActivity(localContextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    // Inflaters get the component-aware context, so views inflated by this fragment can be
    // injected too.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }
}
