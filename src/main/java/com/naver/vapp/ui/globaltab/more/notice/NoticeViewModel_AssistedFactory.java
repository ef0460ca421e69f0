package com.naver.vapp.ui.globaltab.more.notice;

/**
 * Creates NoticeViewModel from the application context. The SavedStateHandle is not used.
 */
public final class NoticeViewModel_AssistedFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<NoticeViewModel> {
  private final javax.inject.Provider<android.content.Context> contextProvider;

  @javax.inject.Inject
  public NoticeViewModel_AssistedFactory(
      @dagger.hilt.android.qualifiers.ApplicationContext javax.inject.Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @androidx.annotation.NonNull
  @java.lang.Override
  public NoticeViewModel create(androidx.lifecycle.SavedStateHandle handle) {
    return new NoticeViewModel(contextProvider.get());
  }
}
