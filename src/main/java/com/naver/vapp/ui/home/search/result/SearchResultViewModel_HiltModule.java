package com.naver.vapp.ui.home.search.result;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component so the factory map outlives configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultViewModel.class
)
public interface SearchResultViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.home.search.result.SearchResultViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      SearchResultViewModel_AssistedFactory factory);
}
