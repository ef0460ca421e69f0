package com.naver.vapp.ui.globaltab.more.notice;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Map entry keyed by the NoticeViewModel class name. Renaming the class requires the key to change
 * too.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = NoticeViewModel.class
)
public interface NoticeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(NoticeViewModel_AssistedFactory factory);
}
