package com.naver.vapp.ui.channeltab.channelhome.board.option;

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
 * Hilt base class for the pin option fragment. It wraps the context so that lookups resolve the
 * fragment's component, and it injects the fragment once, on first attach.
 */
public abstract class Hilt_PostPinOptionFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;

    public Hilt_PostPinOptionFragment() {

    }

    public Hilt_PostPinOptionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null check on componentContext makes injection run at most once per instance, even
     * though both onAttach overloads call this method.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            // The wrapper has to exist before injectFragment, because getContext returns it and
            // any injected code that reads the context sees this value.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns null until the first attach, and also when attach has not happened yet.
     */
    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt ViewModel factory so that ViewModels bound in the component can be
        // created. It falls back to the default factory when none is found.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // If the fragment was already wrapped for one activity and is now attached to a different
        // one, the check fails. A fragment retained across activities would keep stale bindings.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment resolve the
        // fragment component as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked lazy creation. The volatile field makes the manager built inside the lock
     * visible to other threads. The second null check stops two racing threads from each building
     * a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The cast must hold: this base class is only meant to be extended by PostPinOptionFragment.
     */
    public void injectFragment() {
        ((PostPinOptionFragment_GeneratedInjector) generatedComponent()).injectPostPinOptionFragment((PostPinOptionFragment) UnsafeCasts.unsafeCast(this));
    }
}
