package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.di.PlaybackFragmentLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects PlaybackActionIconView's lifecycle owner as a Lazy, so the owner is looked up on first
 * get(), not during construction.
 */
public final class PlaybackActionIconView_MembersInjector implements MembersInjector<PlaybackActionIconView> {
    private final Provider<LifecycleOwner> lifecycleOwnerProvider;

    public PlaybackActionIconView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaybackActionIconView instance) {
        // Wrapping in DoubleCheck.lazy makes every get() return the first resolved owner.
        injectLifecycleOwner(instance, DoubleCheck.lazy(this.lifecycleOwnerProvider));
    }

    public static MembersInjector<PlaybackActionIconView> create(Provider<LifecycleOwner> lifecycleOwnerProvider) {
        return new PlaybackActionIconView_MembersInjector(lifecycleOwnerProvider);
    }

    /**
     * Only the lifecycle owner bound under PlaybackFragmentLifecycle satisfies this field.
     */
    @PlaybackFragmentLifecycle
    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackActionIconView.lifecycleOwner")
    public static void injectLifecycleOwner(PlaybackActionIconView instance, Lazy<LifecycleOwner> lifecycleOwner) {
        instance.lifecycleOwner = lifecycleOwner;
    }
}
