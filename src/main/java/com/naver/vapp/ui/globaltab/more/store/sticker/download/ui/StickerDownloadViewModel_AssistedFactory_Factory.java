package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance from the holder serves every create call.
 */
public final class StickerDownloadViewModel_AssistedFactory_Factory implements Factory<StickerDownloadViewModel_AssistedFactory> {
  @Override
  public StickerDownloadViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StickerDownloadViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StickerDownloadViewModel_AssistedFactory newInstance() {
    return new StickerDownloadViewModel_AssistedFactory();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers building the singleton until create is first called.
     */
    private static final StickerDownloadViewModel_AssistedFactory_Factory INSTANCE = new StickerDownloadViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static StickerDownloadViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
