package com.naver.vapp.ui.channeltab.my.setting;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the ChannelMySettingViewModel assisted factory into the view model factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelMySettingViewModel.class
)
public interface ChannelMySettingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      ChannelMySettingViewModel_AssistedFactory factory);
}
