package com.naver.vapp.ui.playback.component.stick;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = StickDetailViewModel.class
)
@InstallIn({ActivityRetainedComponent.class})
@Module
public interface StickDetailViewModel_HiltModule {
  @StringKey("com.naver.vapp.ui.playback.component.stick.StickDetailViewModel")
  @Binds
  @IntoMap
  ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(
      StickDetailViewModel_AssistedFactory factory);
}
