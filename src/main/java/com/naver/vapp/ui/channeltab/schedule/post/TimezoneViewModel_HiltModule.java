package com.naver.vapp.ui.channeltab.schedule.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the TimezoneViewModel assisted factory into the string-keyed map of ViewModel factories for
 * the activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = TimezoneViewModel.class
)
public interface TimezoneViewModel_HiltModule {
  /**
   * The map key is the ViewModel's full class name and must match it exactly for the lookup to
   * succeed.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TimezoneViewModel_AssistedFactory factory);
}
