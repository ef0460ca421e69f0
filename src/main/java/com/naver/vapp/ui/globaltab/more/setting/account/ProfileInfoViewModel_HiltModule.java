package com.naver.vapp.ui.globaltab.more.setting.account;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the ProfileInfo assisted factory under its full class name in the activity-retained
 * view model map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ProfileInfoViewModel.class
)
public interface ProfileInfoViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      ProfileInfoViewModel_AssistedFactory factory);
}
