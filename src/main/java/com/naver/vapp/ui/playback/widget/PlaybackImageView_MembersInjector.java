package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects PlaybackImageView's playback context.
 */
public final class PlaybackImageView_MembersInjector implements MembersInjector<PlaybackImageView> {
    private final Provider<PlaybackContext> playbackContextProvider;

    public PlaybackImageView_MembersInjector(Provider<PlaybackContext> playbackContextProvider) {
        this.playbackContextProvider = playbackContextProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaybackImageView instance) {
        // Unlike the Lazy-based injectors, the context is resolved immediately, during the view's
        // constructor.
        injectPlaybackContext(instance, this.playbackContextProvider.get());
    }

    public static MembersInjector<PlaybackImageView> create(Provider<PlaybackContext> playbackContextProvider) {
        return new PlaybackImageView_MembersInjector(playbackContextProvider);
    }

    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.PlaybackImageView.playbackContext")
    public static void injectPlaybackContext(PlaybackImageView instance, PlaybackContext playbackContext) {
        instance.playbackContext = playbackContext;
    }
}
