package com.naver.vapp.ui.channeltab.channelhome.about;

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
 * Hilt base for ChannelAboutFragment: wraps the context, injects fields on attach, and supplies
 * the Hilt view model factory.
 */
public abstract class Hilt_ChannelAboutFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Volatile plus the lock make the lazy creation in getComponentManager safe under
     * double-checked locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;

    public Hilt_ChannelAboutFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
    }

    /**
     * A non-null componentContext marks the fragment as injected, so repeated attach calls inject
     * only once.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            // Wrapping the host context lets views and lookups from this fragment reach the
            // fragment component.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context, which is null until attach has run.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    /**
     * Falls back to the superclass factory when Hilt returns no factory for this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (defaultProviderFactory != null) {
            return defaultProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    /**
     * Inflaters are wrapped too, so views inflated here see the fragment's component.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the component manager at most once, even when called from several threads.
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

    public void inject() {
        ((ChannelAboutFragment_GeneratedInjector) generatedComponent()).inject((ChannelAboutFragment) UnsafeCasts.unsafeCast(this));
    }

    public Hilt_ChannelAboutFragment() {
        this.componentLock = new Object();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, since the injected context and
        // component belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
