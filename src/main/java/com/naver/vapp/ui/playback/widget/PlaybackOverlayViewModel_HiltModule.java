package com.naver.vapp.ui.playback.widget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds PlaybackOverlayViewModel's assisted factory to the activity-retained ViewModel factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackOverlayViewModel.class
)
public interface PlaybackOverlayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackOverlayViewModel_AssistedFactory factory);
}
