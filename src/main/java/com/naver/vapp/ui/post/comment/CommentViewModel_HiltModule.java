package com.naver.vapp.ui.post.comment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the factory under the ViewModel's class name for Hilt's ViewModel lookup.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = CommentViewModel.class
)
public interface CommentViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.comment.CommentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CommentViewModel_AssistedFactory factory);
}
