package com.naver.vapp.ui.post.base;

import dagger.internal.Factory;

/**
 * Stateless, so create() hands out a single shared instance held lazily by the nested holder
 * class.
 */
public final class PostCommentViewModel_AssistedFactory_Factory implements Factory<PostCommentViewModel_AssistedFactory> {
  @Override
  public PostCommentViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PostCommentViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostCommentViewModel_AssistedFactory newInstance() {
    return new PostCommentViewModel_AssistedFactory();
  }

  /**
   * Class-holder idiom: INSTANCE is built on first use of the holder, and JVM class initialisation
   * keeps that thread-safe.
   */
  public static final class InstanceHolder {
    private static final PostCommentViewModel_AssistedFactory_Factory INSTANCE = new PostCommentViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
