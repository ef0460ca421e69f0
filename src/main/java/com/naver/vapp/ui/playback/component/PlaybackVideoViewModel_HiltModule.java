package com.naver.vapp.ui.playback.component;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

// This class is generated
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackVideoViewModel.class
)
public interface PlaybackVideoViewModel_HiltModule {
  /**
   * The map key must equal PlaybackVideoViewModel's fully qualified name, or the view model lookup
   * cannot find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.PlaybackVideoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlaybackVideoViewModel_AssistedFactory factory);
}
