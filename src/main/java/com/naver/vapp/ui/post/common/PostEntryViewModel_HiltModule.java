package com.naver.vapp.ui.post.common;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into a map keyed by the view model's class name, installed at
 * activity-retained scope.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PostEntryViewModel.class
)
public interface PostEntryViewModel_HiltModule {
  /**
   * The key must match PostEntryViewModel's fully qualified name, or the factory lookup will not
   * find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.common.PostEntryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PostEntryViewModel_AssistedFactory factory);
}
