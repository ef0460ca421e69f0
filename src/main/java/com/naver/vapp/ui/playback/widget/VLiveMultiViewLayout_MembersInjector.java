package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills VLiveMultiViewLayout.pc from the provider each time injection runs.
 */
public final class VLiveMultiViewLayout_MembersInjector implements MembersInjector<VLiveMultiViewLayout> {
    private final javax.inject.Provider<PlaybackContext> pcProvider;

    public VLiveMultiViewLayout_MembersInjector(Provider<PlaybackContext> pcProvider) {
        this.pcProvider = pcProvider;
    }

    public static MembersInjector<VLiveMultiViewLayout> create(Provider<PlaybackContext> pcProvider) {
        return new VLiveMultiViewLayout_MembersInjector(pcProvider);
    }

    @Override
    public void injectMembers(VLiveMultiViewLayout instance) {
        // Unlike the Lazy injection in TimeBarLayout, this calls get() immediately, so the
        // PlaybackContext must be obtainable at injection time.
        injectPc(instance, pcProvider.get());
    }

    @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout.pc")
    public static void injectPc(VLiveMultiViewLayout instance, PlaybackContext pc) {
        instance.pc = pc;
    }
}
