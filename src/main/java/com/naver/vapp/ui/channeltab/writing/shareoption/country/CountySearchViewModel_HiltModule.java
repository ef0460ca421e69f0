package com.naver.vapp.ui.channeltab.writing.shareoption.country;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
    topLevelClass = CountySearchViewModel.class
)
public interface CountySearchViewModel_HiltModule {
  // Registers the country-search assisted factory in the view-model map, keyed by the view model's
  // fully qualified class name.
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CountySearchViewModel_AssistedFactory factory);
}
