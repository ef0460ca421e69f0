package com.naver.vapp.ui.playback.component.moment;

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
 * Base class for MomentMoreTailFragment. It builds the fragment's injection component and injects
 * the fragment once, on the first attach.
 */
public abstract class Hilt_MomentMoreTailFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    // This is set lazily in onAttach
    private ContextWrapper componentContext;
    // Holds the component manager for fragments. This is lazily initialized.
    private volatile FragmentComponentManager cachedComponentManager;
    // Lock for initializing the cached component manager in a thread-safe way
    private final Object componentManagerLock = new Object();

    public Hilt_MomentMoreTailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_MomentMoreTailFragment() {}

    /**
     * componentContext also acts as the "already injected" flag. Once it is set, later attaches
     * skip inject(), so fields are injected at most once per instance.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the first onAttach has run, even though super may already hold a
        // context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the inherited factory when none comes back, so ViewModels still resolve.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails fast if the fragment is reattached to a different activity. Otherwise it would
        // keep dependencies bound to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the fast path skip the lock once it is
        // set. The second check stops two threads from both creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts the component to this fragment's injector interface. The cast throws if the component
     * does not implement it.
     */
    public void inject() {
        ((MomentMoreTailFragment_GeneratedInjector) generatedComponent()).injectMomentMoreTailFragment(UnsafeCasts.unsafeCast(this));
    }
}
