package com.naver.vapp.ui.globaltab.more.mylightstick;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.base.widget.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the fragment: it supplies the injecting component, the wrapped context and the
 * default ViewModel factory, so subclasses get injection by extending it.
 */
public abstract class Hilt_MyLightStickFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;

    public Hilt_MyLightStickFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Built lazily on first use, so calling this before the fragment is attached goes through
        // the same component manager as later calls.
        return componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory falls back to the plain fragment factory from the superclass.
        ViewModelProvider.Factory result = DefaultViewModelFactories.getFragmentFactory(this);
        if (result == null) {
            return super.getDefaultViewModelProviderFactory();
        } else {
            return result;
        }
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        ((MyLightStickFragment_GeneratedInjector) generatedComponent())
                .injectMyLightStickFragment((MyLightStickFragment) UnsafeCasts.unsafeCast(this));
    }

    private void ensureInjected() {
        // Doubles as the injected-once flag, so a second attach neither re-wraps the context nor
        // injects again.
        if (contextWrapper == null) {
            // The wrapper must exist before injectFragment, because injection reads the component
            // through it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A fragment that is re-attached to a different activity would keep bindings from the old
        // one, so that case fails here instead.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureInjected();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views also get the component-aware context, so views created by this inflater
        // can resolve the fragment's bindings.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public Hilt_MyLightStickFragment() {
    }

}
