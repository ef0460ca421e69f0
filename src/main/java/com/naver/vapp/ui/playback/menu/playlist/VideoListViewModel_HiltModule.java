package com.naver.vapp.ui.playback.menu.playlist;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the assisted factory to the ViewModel factory map in ActivityRetainedComponent, so the view
 * model can be built for fragments of the activity.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = VideoListViewModel.class
)
public interface VideoListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      VideoListViewModel_AssistedFactory factory);
}
