package com.naver.vapp.ui.post.base;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Maps PostViewModel's fully qualified name to its assisted factory in the
 * ActivityRetainedComponent ViewModel map.
 */
@OriginatingElement(
    topLevelClass = PostViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface PostViewModel_HiltModule {
  /**
   * The key must match PostViewModel's class name exactly, or the ViewModel lookup fails.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.base.PostViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PostViewModel_AssistedFactory factory);
}
