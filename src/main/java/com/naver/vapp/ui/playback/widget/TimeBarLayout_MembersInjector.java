package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.di.PlaybackFragmentLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the playback-scoped LifecycleOwner into TimeBarLayout as a Lazy, so the owner is fetched
 * only when the view first asks for it.
 */
public final class TimeBarLayout_MembersInjector implements MembersInjector<TimeBarLayout> {
    private final javax.inject.Provider<LifecycleOwner> lifecycleOwnerProvider;

    public TimeBarLayout_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    public static MembersInjector<TimeBarLayout> create(Provider<LifecycleOwner> lifecycleOwnerProvider) {
        return new TimeBarLayout_MembersInjector(lifecycleOwnerProvider);
    }

    @Override
    public void injectMembers(TimeBarLayout instance) {
        // DoubleCheck wraps the provider so that every get() on this Lazy returns the same
        // instance after the first call.
        injectLifecycleOwner(instance, DoubleCheck.lazy(lifecycleOwnerProvider));
    }


    /**
     * The qualifier here must match the one on the field, or the binding lookup resolves to a
     * different LifecycleOwner.
     */
    @PlaybackFragmentLifecycle
    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.TimeBarLayout.lifecycleOwner")
    public static void injectLifecycleOwner(TimeBarLayout instance, Lazy<LifecycleOwner> lifecycleOwner) {
        instance.lifecycleOwner = lifecycleOwner;
    }
}
