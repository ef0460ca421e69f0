package com.naver.vapp.ui.playback;

import dagger.internal.Factory;

/**
 * Unscoped factory: each get() creates a new PlaybackEvent, and a single shared instance of the
 * factory is reused.
 */
public final class PlaybackEvent_Factory implements Factory<PlaybackEvent> {
  @Override
  public PlaybackEvent get() {
    return newInstance();
  }

  public static PlaybackEvent_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlaybackEvent newInstance() {
    return new PlaybackEvent();
  }

  /**
   * A lazy holder that creates the single factory instance on first use.
   */
  public static final class InstanceHolder {
    private static final PlaybackEvent_Factory instance = new PlaybackEvent_Factory();

    private InstanceHolder() {
    }

    public static PlaybackEvent_Factory getInstance() {
      return instance;
    }
  }
}
