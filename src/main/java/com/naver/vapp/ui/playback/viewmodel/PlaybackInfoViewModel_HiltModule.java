package com.naver.vapp.ui.playback.viewmodel;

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
    topLevelClass = PlaybackInfoViewModel.class
)
public interface PlaybackInfoViewModel_HiltModule {
  /**
   * The string key must be PlaybackInfoViewModel's fully qualified class name, since view model
   * lookup goes by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlaybackInfoViewModel_AssistedFactory factory);
}
