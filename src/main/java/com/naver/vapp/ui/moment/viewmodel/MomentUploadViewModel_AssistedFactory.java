package com.naver.vapp.ui.moment.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.service.RxContent;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hilt ViewModel assisted factory for {@link com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel}.
 */
public final class MomentUploadViewModel_AssistedFactory implements ViewModelAssistedFactory<MomentUploadViewModel> {
  /**
   * Held as a Provider so each create() call resolves RxContent at creation time.
   */
  private final Provider<RxContent> contentProvider;

  @Inject
  public MomentUploadViewModel_AssistedFactory(Provider<RxContent> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @NonNull
  @Override
  public MomentUploadViewModel create(SavedStateHandle handle) {
    return new MomentUploadViewModel(contentProvider.get());
  }
}
