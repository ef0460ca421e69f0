package com.naver.vapp.ui.playback.viewmodel;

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
    topLevelClass = LikeOverlayViewModel.class
)
public interface LikeOverlayViewModel_HiltModule {
  /**
   * The key string must match LikeOverlayViewModel's fully qualified name exactly, or the map
   * lookup will miss this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LikeOverlayViewModel_AssistedFactory factory);
}
