package com.naver.vapp.ui.playback;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers PlaybackViewModel's assisted factory in the view model factory map held by the
 * activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackViewModel.class
)
public interface PlaybackViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.PlaybackViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackViewModel_AssistedFactory factory);
}
