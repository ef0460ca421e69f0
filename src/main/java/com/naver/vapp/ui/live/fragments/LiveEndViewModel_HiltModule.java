package com.naver.vapp.ui.live.fragments;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the LiveEndViewModel factory to the string-keyed map of ViewModel factories in the
 * activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LiveEndViewModel.class
)
public interface LiveEndViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.live.fragments.LiveEndViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(LiveEndViewModel_AssistedFactory factory);
}
