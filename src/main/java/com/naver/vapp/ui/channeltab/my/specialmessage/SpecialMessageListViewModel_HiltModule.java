package com.naver.vapp.ui.channeltab.my.specialmessage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = SpecialMessageListViewModel.class
)
public interface SpecialMessageListViewModel_HiltModule {
  /**
   * The map key must equal the view model's fully qualified class name, since the Hilt view-model
   * factory looks up the assisted factory by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SpecialMessageListViewModel_AssistedFactory factory);
}
