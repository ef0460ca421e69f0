package com.naver.vapp.ui.channeltab.channelhome.board.option.move;

import com.naver.vapp.shared.api.service.PostApis;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns postApi on PostMoveOptionFragment from a provider.
 */
public final class PostMoveOptionFragment_MembersInjector implements MembersInjector<PostMoveOptionFragment> {
  public final Provider<PostApis> postApiProvider;

  public PostMoveOptionFragment_MembersInjector(Provider<PostApis> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<PostMoveOptionFragment> create(
      Provider<PostApis> postApiProvider) {
    return new PostMoveOptionFragment_MembersInjector(postApiProvider);
  }

  @Override
  public void injectMembers(PostMoveOptionFragment instance) {
    // A fresh get() on each injection; whether the instance is shared depends on the provider's
    // scope.
    injectPostApi(instance, postApiProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionFragment.postApi")
  public static void injectPostApi(PostMoveOptionFragment instance, PostApis postApi) {
    instance.postApi = postApi;
  }
}
