package com.naver.vapp.ui.playback;

import dagger.internal.Factory;

/**
 * Unscoped factory: every get() creates a new PlaybackContext, while the factory itself is a
 * shared singleton.
 */
public final class PlaybackContext_Factory implements Factory<PlaybackContext> {
  @Override
  public PlaybackContext get() {
    return newInstance();
  }

  public static PlaybackContext_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlaybackContext newInstance() {
    return new PlaybackContext();
  }

  /**
   * The holder class defers creating the singleton until create() first runs.
   */
  public static final class InstanceHolder {
    private static final PlaybackContext_Factory instance = new PlaybackContext_Factory();

    private InstanceHolder() {
    }

    public static PlaybackContext_Factory getInstance() {
      return instance;
    }
  }
}
