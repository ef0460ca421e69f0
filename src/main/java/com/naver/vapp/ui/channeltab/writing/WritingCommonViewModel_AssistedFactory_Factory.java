package com.naver.vapp.ui.channeltab.writing;

import dagger.internal.Factory;

/**
 * Stateless provider for WritingCommonViewModel_AssistedFactory, shared as one instance.
 */
public final class WritingCommonViewModel_AssistedFactory_Factory implements Factory<WritingCommonViewModel_AssistedFactory> {
  @Override
  public WritingCommonViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static WritingCommonViewModel_AssistedFactory_Factory create() {
    // Returns the single instance that InstanceHolder creates on first use.
    return InstanceHolder.getInstance();
  }

  public static WritingCommonViewModel_AssistedFactory newInstance() {
    return new WritingCommonViewModel_AssistedFactory();
  }

  /**
   * Lazy holder idiom: INSTANCE is built when this class first loads, with no lock.
   */
  public static final class InstanceHolder {
    private static final WritingCommonViewModel_AssistedFactory_Factory INSTANCE = new WritingCommonViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static WritingCommonViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
