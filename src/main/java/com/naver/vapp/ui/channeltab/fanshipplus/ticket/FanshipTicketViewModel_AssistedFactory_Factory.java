package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the repository provider itself rather than an instance, so the assisted factory can defer
 * resolving it.
 */
public final class FanshipTicketViewModel_AssistedFactory_Factory implements Factory<FanshipTicketViewModel_AssistedFactory> {
  private final Provider<FanshipTicketRepository> repositoryProvider;

  public FanshipTicketViewModel_AssistedFactory_Factory(
      Provider<FanshipTicketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FanshipTicketViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static FanshipTicketViewModel_AssistedFactory_Factory create(
      Provider<FanshipTicketRepository> repositoryProvider) {
    return new FanshipTicketViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  /**
   * Passes the Provider through unchanged so repository creation stays lazy.
   */
  public static FanshipTicketViewModel_AssistedFactory newInstance(
      Provider<FanshipTicketRepository> repository) {
    return new FanshipTicketViewModel_AssistedFactory(repository);
  }
}
