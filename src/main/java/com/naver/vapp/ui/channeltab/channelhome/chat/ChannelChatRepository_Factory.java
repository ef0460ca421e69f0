package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxComment;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChannelChatRepository. Each get() resolves all three providers and builds a
 * new repository.
 */
public final class ChannelChatRepository_Factory implements Factory<ChannelChatRepository> {
  private final Provider<RxFanship> rxFanshipProvider;

  private final Provider<RxComment> rxCommentProvider;

  private final Provider<Context> contextProvider;

  public ChannelChatRepository_Factory(Provider<RxFanship> rxFanshipProvider,
      Provider<RxComment> rxCommentProvider, Provider<Context> contextProvider) {
    this.rxFanshipProvider = rxFanshipProvider;
    this.rxCommentProvider = rxCommentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelChatRepository get() {
    // The argument order must match the ChannelChatRepository constructor: fanship, comment, then
    // context.
    return newInstance(rxFanshipProvider.get(), rxCommentProvider.get(), contextProvider.get());
  }

  public static ChannelChatRepository_Factory create(Provider<RxFanship> rxFanshipProvider,
      Provider<RxComment> rxCommentProvider, Provider<Context> contextProvider) {
    return new ChannelChatRepository_Factory(rxFanshipProvider, rxCommentProvider, contextProvider);
  }

  public static ChannelChatRepository newInstance(RxFanship rxFanship, RxComment rxComment,
      Context context) {
    return new ChannelChatRepository(rxFanship, rxComment, context);
  }
}
