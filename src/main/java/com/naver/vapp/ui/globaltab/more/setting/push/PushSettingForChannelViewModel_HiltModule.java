package com.naver.vapp.ui.globaltab.more.setting.push;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in a map keyed by the view model's full class name, in the
 * activity-retained component.
 */
@OriginatingElement(topLevelClass = PushSettingForChannelViewModel.class)
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface PushSettingForChannelViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(PushSettingForChannelViewModel_AssistedFactory paramPushSettingForChannelViewModel_AssistedFactory);
}
