package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Only the repository is injected; the SavedStateHandle passed by the ViewModel framework is
 * ignored.
 */
public final class FanshipTicketViewModel_AssistedFactory implements ViewModelAssistedFactory<FanshipTicketViewModel> {
  private final Provider<FanshipTicketRepository> repository;

  @Inject
  public FanshipTicketViewModel_AssistedFactory(Provider<FanshipTicketRepository> repository) {
    this.repository = repository;
  }

  @Override
  @NonNull
  public FanshipTicketViewModel create(SavedStateHandle arg0) {
    return new FanshipTicketViewModel(repository.get());
  }
}
