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
    topLevelClass = PIPOverlayViewModel.class
)
public interface PIPOverlayViewModel_HiltModule {
  /**
   * Adds the factory to a map keyed by the view model's fully qualified class name. The view model
   * lookup finds the factory by that exact string.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.PIPOverlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PIPOverlayViewModel_AssistedFactory factory);
}
