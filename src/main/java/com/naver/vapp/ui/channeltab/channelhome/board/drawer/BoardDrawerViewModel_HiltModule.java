package com.naver.vapp.ui.channeltab.channelhome.board.drawer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in ActivityRetainedComponent so the binding survives configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = BoardDrawerViewModel.class
)
public interface BoardDrawerViewModel_HiltModule {
  /**
   * The key has to match BoardDrawerViewModel's fully qualified name, including the drawer
   * package, or no factory is found for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      BoardDrawerViewModel_AssistedFactory viewModel);
}
