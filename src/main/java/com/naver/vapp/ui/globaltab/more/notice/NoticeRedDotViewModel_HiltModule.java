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
 * Registers the factory under the fully qualified view model class name. The key must match that
 * name for the view model to be found.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(topLevelClass = NoticeRedDotViewModel.class)
public interface NoticeRedDotViewModel_HiltModule {
    @Binds
    @StringKey("com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel")
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(NoticeRedDotViewModel_AssistedFactory noticeRedDotViewModel_AssistedFactory);
}
