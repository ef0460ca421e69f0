package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * ActivityRetainedComponent scope keeps this factory binding alive across configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = BoardStarFilterViewModel.class
)
public interface BoardStarFilterViewModel_HiltModule {
  /**
   * Key is the full name including the filter.viewmodel package; moving the class without changing
   * the key leaves the view model with no factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      BoardStarFilterViewModel_AssistedFactory viewModel);
}
