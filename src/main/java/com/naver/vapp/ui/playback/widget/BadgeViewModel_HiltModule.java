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
 * Binds the assisted factory into the map of ViewModel factories, keyed by the ViewModel's class name.
 */
@OriginatingElement(
    topLevelClass = BadgeViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface BadgeViewModel_HiltModule {

  /**
   * The map key must equal BadgeViewModel's fully qualified class name, since that is the string
   * the factory is looked up by.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.widget.BadgeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      BadgeViewModel_AssistedFactory factory);
}
