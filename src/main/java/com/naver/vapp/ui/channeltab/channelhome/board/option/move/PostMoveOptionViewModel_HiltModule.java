package com.naver.vapp.ui.channeltab.channelhome.board.option.move;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in a map keyed by the ViewModel's class name. The key string must
 * equal that fully qualified name, or the ViewModel will not be found by its class.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PostMoveOptionViewModel.class
)
public interface PostMoveOptionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PostMoveOptionViewModel_AssistedFactory factory);
}
