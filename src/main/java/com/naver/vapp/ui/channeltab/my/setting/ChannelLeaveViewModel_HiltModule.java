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
 * Puts the ChannelLeaveViewModel assisted factory into the view model factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelLeaveViewModel.class
)
public interface ChannelLeaveViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      ChannelLeaveViewModel_AssistedFactory factory);
}
