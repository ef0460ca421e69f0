package com.naver.vapp.ui.home.search.channellist;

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
    topLevelClass = ChannelListViewModel.class
)
public interface ChannelListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.home.search.channellist.ChannelListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      ChannelListViewModel_AssistedFactory factory);
}
