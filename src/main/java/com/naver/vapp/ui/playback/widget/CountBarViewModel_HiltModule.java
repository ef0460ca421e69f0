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
    topLevelClass = CountBarViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface CountBarViewModel_HiltModule {

  /**
   * The key must equal CountBarViewModel's fully qualified class name, which is what the ViewModel
   * factory map is looked up by.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.widget.CountBarViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CountBarViewModel_AssistedFactory factory);
}
