package com.naver.vapp.ui.playback.component.liveend;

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
    topLevelClass = LiveEndOverlayViewModel.class
)
public interface LiveEndOverlayViewModel_HiltModule {
  /**
   * The string key must equal the view model's fully qualified name, or the Hilt factory cannot
   * find this binding.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      LiveEndOverlayViewModel_AssistedFactory factory);
}
