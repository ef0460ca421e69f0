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
 * Adds the factory to Hilt's view model factory map. The string key must equal the view model's
 * fully qualified class name, or the lookup will not find it.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackLiveChatViewModel.class
)
public abstract interface PlaybackLiveChatViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.PlaybackLiveChatViewModel")
  abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackLiveChatViewModel_AssistedFactory factory);
}
