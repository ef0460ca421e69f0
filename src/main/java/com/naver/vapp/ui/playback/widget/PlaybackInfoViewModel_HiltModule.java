package com.naver.vapp.ui.playback.widget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in the ActivityRetainedComponent map so it survives configuration
 * changes with the activity.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackInfoViewModel.class
)
public interface PlaybackInfoViewModel_HiltModule {
  /**
   * The string key must equal the view model's fully qualified class name, since lookup is done by
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.widget.PlaybackInfoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackInfoViewModel_AssistedFactory factory);
}
