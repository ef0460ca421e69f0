package com.naver.vapp.ui.v2playback;

import com.naver.vapp.ui.playback.PlaybackContext;
import dagger.internal.Factory;

/**
 * Factory for PlaybackContext; every get returns a new instance because nothing here caches it.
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
   * Lazy holder so the stateless factory singleton is created only on first use of create.
   */
  public static final class InstanceHolder {
    private static final PlaybackContext_Factory INSTANCE = new PlaybackContext_Factory();

    private InstanceHolder() {}

    public static PlaybackContext_Factory getInstance() {
      return INSTANCE;
    }
  }
}
