package com.naver.vapp.ui.playback.widget;

import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.di.PlaybackFragmentLifecycle;
import com.naver.vapp.di.PlaybackViewModelForView;
import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills LikeOverlayView's fields. Both are Lazy, so the lifecycle owner and view model are
 * resolved only on first get(), not during view construction.
 */
public final class LikeOverlayView_MembersInjector implements MembersInjector<LikeOverlayView> {
    private final Provider<LifecycleOwner> lifecycleOwnerProvider;
    private final Provider<PlaybackViewModel> playbackViewModelProvider;

    public LikeOverlayView_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider, Provider<PlaybackViewModel> playbackViewModelProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.playbackViewModelProvider = playbackViewModelProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LikeOverlayView instance) {
        // DoubleCheck.lazy caches the first provided value, so repeated get() calls on a field
        // return the same instance.
        injectLifecycleOwner(instance, DoubleCheck.lazy(this.lifecycleOwnerProvider));
        injectPlaybackViewModel(instance, DoubleCheck.lazy(this.playbackViewModelProvider));
    }

    public static MembersInjector<LikeOverlayView> create(Provider<LifecycleOwner> lifecycleOwnerProvider, Provider<PlaybackViewModel> playbackViewModelProvider) {
        return new LikeOverlayView_MembersInjector(lifecycleOwnerProvider, playbackViewModelProvider);
    }

    /**
     * The qualifier selects the lifecycle owner bound under PlaybackFragmentLifecycle, not just
     * any LifecycleOwner.
     */
    @PlaybackFragmentLifecycle
    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.LikeOverlayView.lifecycleOwner")
    public static void injectLifecycleOwner(LikeOverlayView instance, Lazy<LifecycleOwner> lifecycleOwner) {
        instance.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The qualifier selects the PlaybackViewModelForView binding. The field is named
     * lazyPlaybackViewModel, unlike the method name.
     */
    @PlaybackViewModelForView
    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.LikeOverlayView.lazyPlaybackViewModel")
    public static void injectPlaybackViewModel(LikeOverlayView instance, Lazy<PlaybackViewModel> lazyPlaybackViewModel) {
        instance.lazyPlaybackViewModel = lazyPlaybackViewModel;
    }
}
