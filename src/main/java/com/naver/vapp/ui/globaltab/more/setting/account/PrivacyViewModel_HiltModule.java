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
 * Registers the Privacy assisted factory in the view model map keyed by class name; the key must
 * match the class's full name or lookup fails.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PrivacyViewModel.class
)
public interface PrivacyViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      PrivacyViewModel_AssistedFactory factory);
}
