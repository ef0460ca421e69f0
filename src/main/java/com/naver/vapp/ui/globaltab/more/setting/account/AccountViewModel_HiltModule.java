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
 * Retained-component scope lets the binding outlive configuration changes of the activity.
 */
@OriginatingElement(
    topLevelClass = AccountViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface AccountViewModel_HiltModule {
  /**
   * The map key must equal AccountViewModel's fully qualified class name, since the view model
   * factory finds the assisted factory by that string.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AccountViewModel_AssistedFactory factory);
}
