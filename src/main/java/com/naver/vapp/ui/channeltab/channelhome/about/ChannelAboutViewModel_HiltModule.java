package com.naver.vapp.ui.channeltab.channelhome.about;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in a string-keyed map in the activity-retained component, read by
 * the Hilt view model factory.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelAboutViewModel.class
)
public interface ChannelAboutViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ChannelAboutViewModel_AssistedFactory factory);
}
