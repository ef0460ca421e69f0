package com.naver.vapp.ui.channeltab.writing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.base.widget.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the fragment: builds its Hilt component on first use and injects the subclass on the
 * first attach.
 */
public abstract class Hilt_WritingPostFragmentV2 extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Constructor for subclasses to call.
     */
    public Hilt_WritingPostFragmentV2(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_WritingPostFragmentV2() {}

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The check passes on the first attach, when there is no wrapper yet, or when re-attached
        // to the same activity. A fragment kept across activities fails it.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    /**
     * Runs once per instance. The wrapper is built and the fragment injected only while
     * componentContext is null, so later attaches never inject again.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns componentContext,
            // which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            injectFragment();
        }
    }

    public void injectFragment() {
        ((WritingPostFragmentV2_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach.
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking. The field is volatile so other threads see a fully built manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Without a Hilt factory, the fragment's default factory is used.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
