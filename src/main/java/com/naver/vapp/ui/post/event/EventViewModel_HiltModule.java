package com.naver.vapp.ui.post.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into the view model map at activity-retained scope.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = EventViewModel.class
)
public interface EventViewModel_HiltModule {
  /**
   * The string key must equal EventViewModel's fully qualified name for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.event.EventViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EventViewModel_AssistedFactory factory);
}
