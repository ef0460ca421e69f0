package com.naver.vapp.ui.channeltab.channelhome.board.option;

import com.naver.vapp.shared.api.service.PostApis;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the postApi field on an existing fragment. The field is written directly, so it cannot be
 * private.
 */
public final class PostPinOptionFragment_MembersInjector implements MembersInjector<PostPinOptionFragment> {
  private final Provider<PostApis> postApiProvider;

  public PostPinOptionFragment_MembersInjector(Provider<PostApis> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<PostPinOptionFragment> create(Provider<PostApis> postApiProvider) {
    return new PostPinOptionFragment_MembersInjector(postApiProvider);
  }

  @Override
  public void injectMembers(PostPinOptionFragment instance) {
    // A fresh get() is taken on every injection. Whether that returns a shared instance depends on
    // the binding's scope.
    injectPostApi(instance, postApiProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.channelhome.board.option.PostPinOptionFragment.postApi")
  public static void injectPostApi(PostPinOptionFragment instance, PostApis postApi) {
    instance.postApi = postApi;
  }
}
