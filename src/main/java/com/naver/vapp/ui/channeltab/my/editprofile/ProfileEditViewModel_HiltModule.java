package com.naver.vapp.ui.channeltab.my.editprofile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the view model factory map, keyed by the view model's full class
 * name.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ProfileEditViewModel.class
)
public interface ProfileEditViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      ProfileEditViewModel_AssistedFactory factory);
}
