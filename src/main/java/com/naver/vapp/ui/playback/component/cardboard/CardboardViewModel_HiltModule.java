package com.naver.vapp.ui.playback.component.cardboard;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component, so the binding lives as long as the ViewModels it
 * serves.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = CardboardViewModel.class
)
public interface CardboardViewModel_HiltModule {
  /**
   * The key is the ViewModel's fully qualified name; renaming or moving the class means changing
   * this string too.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      CardboardViewModel_AssistedFactory factory);
}
