package com.naver.vapp.ui.globaltab.more.watched;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MyWatchedViewModel.class
)
public interface MyWatchedViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MyWatchedViewModel_AssistedFactory factory);
}
