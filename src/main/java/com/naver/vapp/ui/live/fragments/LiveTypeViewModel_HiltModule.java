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
 * Adds the LiveTypeViewModel factory to the string-keyed ViewModel factory map in the
 * activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LiveTypeViewModel.class
)
public interface LiveTypeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.live.fragments.LiveTypeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(LiveTypeViewModel_AssistedFactory factory);
}
