package com.naver.vapp.ui.playback.component.seek;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets DoubleTapSeekFragment's injected pc field. The field must stay non-private so it can be
 * assigned from this class.
 */
public final class DoubleTapSeekFragment_MembersInjector implements MembersInjector<DoubleTapSeekFragment> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public DoubleTapSeekFragment_MembersInjector(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  public static MembersInjector<DoubleTapSeekFragment> create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new DoubleTapSeekFragment_MembersInjector(playbackContextProvider);
  }

  @Override
  public void injectMembers(DoubleTapSeekFragment instance) {
    // Takes a PlaybackContext from the provider on every call. Whether it is shared depends on the
    // binding's scope.
    injectPc(instance, playbackContextProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment.pc")
  public static void injectPc(DoubleTapSeekFragment instance, PlaybackContext pc) {
    // Direct field write, with no null check. A null from the provider is stored as is.
    instance.pc = pc;
  }
}
