package com.naver.vapp.ui.channeltab.my;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Activity-retained module registering the assisted factory in the view model map.
 */
@dagger.Module
@OriginatingElement(topLevelClass = ChannelMyViewModel.class)
@InstallIn({ActivityRetainedComponent.class})
public interface ChannelMyViewModel_HiltModule {
    // Key must match ChannelMyViewModel's fully qualified name for lookup to find this factory.
    @StringKey("com.naver.vapp.ui.channeltab.my.ChannelMyViewModel")
    @Binds
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(ChannelMyViewModel_AssistedFactory channelMyViewModel_AssistedFactory);
}
