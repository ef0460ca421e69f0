package com.naver.vapp.ui.channeltab.channelhome.chat.viewer;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new repository on every get call; no scoping is applied here.
 */
public final class ChatViewerRepository_Factory implements Factory<ChatViewerRepository> {
  private final Provider<RxFanship> rxFanshipProvider;

  private final Provider<Context> contextProvider;

  public ChatViewerRepository_Factory(Provider<RxFanship> rxFanshipProvider,
      Provider<Context> contextProvider) {
    this.rxFanshipProvider = rxFanshipProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatViewerRepository get() {
    // Both dependencies are resolved on each call, so each repository gets whatever the context
    // provider returns at that time.
    return newInstance(rxFanshipProvider.get(), contextProvider.get());
  }

  public static ChatViewerRepository_Factory create(Provider<RxFanship> rxFanshipProvider,
      Provider<Context> contextProvider) {
    return new ChatViewerRepository_Factory(rxFanshipProvider, contextProvider);
  }

  public static ChatViewerRepository newInstance(RxFanship rxFanship, Context context) {
    return new ChatViewerRepository(rxFanship, context);
  }
}
