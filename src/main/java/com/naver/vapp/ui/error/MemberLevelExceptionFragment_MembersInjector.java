package com.naver.vapp.ui.error;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the pc field of MemberLevelExceptionFragment from its provider.
 */
public final class MemberLevelExceptionFragment_MembersInjector implements MembersInjector<MemberLevelExceptionFragment>
{
    private final Provider<PlaybackContext> pcProvider;
    
    public MemberLevelExceptionFragment_MembersInjector(final Provider<PlaybackContext> pcProvider) {
        this.pcProvider = pcProvider;
    }
    
    public static MembersInjector<MemberLevelExceptionFragment> create(final Provider<PlaybackContext> provider) {
        return new MemberLevelExceptionFragment_MembersInjector(provider);
    }
    
    @InjectedFieldSignature("com.naver.vapp.ui.error.MemberLevelExceptionFragment.pc")
    public static void injectPc(final MemberLevelExceptionFragment memberLevelExceptionFragment, final PlaybackContext playbackContext) {
        memberLevelExceptionFragment.pc = playbackContext;
    }
    
    @Override
    public void injectMembers(final MemberLevelExceptionFragment memberLevelExceptionFragment) {
        // Takes a fresh get() from the provider on each call; whether it is shared depends on the
        // binding's scope.
        injectPc(memberLevelExceptionFragment, this.pcProvider.get());
    }
}
