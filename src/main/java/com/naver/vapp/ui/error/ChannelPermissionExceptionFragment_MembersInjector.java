package com.naver.vapp.ui.error;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's pc field from the provider, which makes the field at least package-visible.
 */
public final class ChannelPermissionExceptionFragment_MembersInjector implements MembersInjector<ChannelPermissionExceptionFragment> {
  private final Provider<PlaybackContext> pcProvider;

  public ChannelPermissionExceptionFragment_MembersInjector(
      Provider<PlaybackContext> pcProvider) {
    this.pcProvider = pcProvider;
  }

  public static MembersInjector<ChannelPermissionExceptionFragment> create(
      Provider<PlaybackContext> pcProvider) {
    return new ChannelPermissionExceptionFragment_MembersInjector(pcProvider);
  }

  @Override
  public void injectMembers(ChannelPermissionExceptionFragment instance) {
    // Resolves a PlaybackContext on each injection, so every fragment gets whatever its binding
    // scope supplies.
    injectPc(instance, pcProvider.get());
  }

  /**
   * The signature string must match the field's owner and name; renaming the field requires
   * changing it.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.error.ChannelPermissionExceptionFragment.pc")
  public static void injectPc(ChannelPermissionExceptionFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }
}
