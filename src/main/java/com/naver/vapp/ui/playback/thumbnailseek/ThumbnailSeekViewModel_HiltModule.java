package com.naver.vapp.ui.playback.thumbnailseek;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Makes the thumbnail-seek factory available through the ViewModel factory map of
 * ActivityRetainedComponent.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ThumbnailSeekViewModel.class
)
public interface ThumbnailSeekViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      ThumbnailSeekViewModel_AssistedFactory factory);
}
