package com.naver.vapp.ui.channeltab.channelhome.board;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Lives in ActivityRetainedComponent, so the factory map outlives configuration changes along with
 * the view models it builds.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = BoardViewModel.class
)
public interface BoardViewModel_HiltModule {
  /**
   * The map key must equal BoardViewModel's fully qualified class name; renaming or moving the
   * class without changing this key breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      BoardViewModel_AssistedFactory viewModel);
}
