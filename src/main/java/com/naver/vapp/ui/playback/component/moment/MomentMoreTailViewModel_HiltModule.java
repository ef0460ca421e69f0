package com.naver.vapp.ui.playback.component.moment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds MomentMoreTailViewModel's factory to a string-keyed map in the activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MomentMoreTailViewModel.class
)
public interface MomentMoreTailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MomentMoreTailViewModel_AssistedFactory factory);
}
