package com.naver.vapp.ui.playback.component.error;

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
    topLevelClass = ErrorOverlayViewModel.class
)
public interface ErrorOverlayViewModel_HiltModule {
  /**
   * The key must equal the view model's fully qualified class name for the map lookup to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ErrorOverlayViewModel_AssistedFactory factory);
}
