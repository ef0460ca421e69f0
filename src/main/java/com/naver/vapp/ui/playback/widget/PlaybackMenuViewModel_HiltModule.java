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
 * Registers the assisted factory in the activity-retained ViewModel factory map, so the view model
 * is built through this binding.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackMenuViewModel.class
)
public interface PlaybackMenuViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackMenuViewModel_AssistedFactory factory);
}
