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
 * Adds the factory to the ViewModel factory map under the class's fully qualified name, which the
 * Hilt ViewModel factory uses as the lookup key.
 */
@OriginatingElement(
    topLevelClass = PostCommentViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface PostCommentViewModel_HiltModule {
  /**
   * The key string must equal PostCommentViewModel's class name, or the default factory will not
   * find this binding.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.base.PostCommentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PostCommentViewModel_AssistedFactory factory);
}
