package com.naver.vapp.ui.error;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ProfileDeniedExceptionFragment: owns the fragment's component and injects it once,
 * on the first attach.
 */
public abstract class Hilt_ProfileDeniedExceptionFragment extends BaseUIExceptionFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;

    public Hilt_ProfileDeniedExceptionFragment(int layoutRes) {
        super(layoutRes);
    }

    public Hilt_ProfileDeniedExceptionFragment() {
    }
    
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A fragment re-attached to another activity would keep bindings from the old one, so that
        // case fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
    
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Injection runs only while the wrapper is null, so later attaches never inject twice.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectFragment();
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // Null until onAttach has run, even if the superclass would return a context.
        return this.componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the Hilt ViewModel factory when there is one, else the superclass default.
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    @Override
    @CallSuper
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Wraps the inflater's context so views inflated here can reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
    
    /**
     * Double-checked lazy creation: the volatile field plus the lock make sure only one manager is
     * ever built.
     */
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
    
    public void injectFragment() {
        ((ProfileDeniedExceptionFragment_GeneratedInjector)this.generatedComponent()).inject((ProfileDeniedExceptionFragment)UnsafeCasts.unsafeCast(this));
    }
}
